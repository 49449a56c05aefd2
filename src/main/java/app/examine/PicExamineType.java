/*
 * Gson type token that keeps the full generic type BaseResponse<PicExamineResponse> so the nested
 * model can be deserialized.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;

class PicExamineType extends TypeToken<BaseResponse<PicExamineResponse>> {
    public PicExamineType() {}
}

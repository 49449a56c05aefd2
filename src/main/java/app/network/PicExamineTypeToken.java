/*
 * Captures ResultV2<PicExamineResponse> as a runtime Type for Gson, which erased generics cannot
 * otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * 图片审核
 */
class PicExamineTypeToken extends TypeToken<ResultV2<PicExamineResponse>> {
    public PicExamineTypeToken() {}
}

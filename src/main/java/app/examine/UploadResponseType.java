/*
 * Gson type token that keeps BaseResponse<UniversalUploadResponse>, so the nested upload model's
 * type survives erasure.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;

class UploadResponseType extends TypeToken<BaseResponse<UniversalUploadResponse>> {
    public UploadResponseType() {}
}

/*
 * Captures ResultV2<UniversalUploadResponse> as a runtime Type for Gson, which erased generics
 * cannot otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class UniversalUploadTypeToken extends TypeToken<ResultV2<UniversalUploadResponse>> {
    public UniversalUploadTypeToken() {}
}

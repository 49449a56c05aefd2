/*
 * Captures ResultV2<UpdateInfoResponse> as a runtime Type that Gson can deserialize into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.UpdateInfoResponse;

class UpdateInfoTypeToken extends TypeToken<ResultV2<UpdateInfoResponse>> {
    public UpdateInfoTypeToken() {}
}

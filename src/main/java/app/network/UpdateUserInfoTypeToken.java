/*
 * Captures ResultV2<UpdateUserInfoResponse> as a runtime Type for Gson, which erased generics
 * cannot otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.UpdateUserInfoResponse;

class UpdateUserInfoTypeToken extends TypeToken<ResultV2<UpdateUserInfoResponse>> {
    public UpdateUserInfoTypeToken() {}
}

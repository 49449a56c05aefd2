/*
 * Captures ResultV2<AppBootupResponse2> as a runtime Type that Gson can deserialize into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.AppBootupResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class AppBootupTypeToken extends TypeToken<ResultV2<AppBootupResponse2>> {
    public AppBootupTypeToken() {}
}

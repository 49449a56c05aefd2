/*
 * Captures the raw ResultV2 type, with no type argument, for Gson.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class RawResultTypeToken extends TypeToken<ResultV2> {
    public RawResultTypeToken() {}
}

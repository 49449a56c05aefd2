/*
 * Captures ResultV2<Object>, so Gson parses the payload into generic values.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class ObjectResultTypeToken extends TypeToken<ResultV2<Object>> {
    public ObjectResultTypeToken() {}
}

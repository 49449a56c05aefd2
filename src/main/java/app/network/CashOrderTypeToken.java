/*
 * Captures ResultV2<CashOrderResponse2> as a runtime Type that Gson can deserialize into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.CashOrderResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class CashOrderTypeToken extends TypeToken<ResultV2<CashOrderResponse2>> {
    public CashOrderTypeToken() {}
}

/*
 * Captures ResultV2<BaseQueryOrderResponse2> as a runtime Type, which erased generics cannot give
 * Gson directly.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.BaseQueryOrderResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class BaseQueryOrderTypeToken extends TypeToken<ResultV2<BaseQueryOrderResponse2>> {
    public BaseQueryOrderTypeToken() {}
}

/*
 * Captures ResultV2<QryTtsZhuboResponse> as a runtime Type for Gson, which erased generics cannot
 * otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * 文字转音主播列表
 */
class QryTtsZhuboTypeToken extends TypeToken<ResultV2<QryTtsZhuboResponse>> {
    public QryTtsZhuboTypeToken() {}
}

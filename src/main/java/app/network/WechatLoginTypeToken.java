/*
 * Captures ResultV2<LoginWechatResponse> as a runtime Type for Gson, the same Type that
 * LoginWechatTypeToken captures.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * 微信登录
 */
class WechatLoginTypeToken extends TypeToken<ResultV2<LoginWechatResponse>> {
    public WechatLoginTypeToken() {}
}

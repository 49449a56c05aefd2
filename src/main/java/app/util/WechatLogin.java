/*
 * Increments the install counter, then sends a WeChat authorization request with the userinfo
 * scope and a fixed state; if WeChat is not installed, it shows a toast and stops instead.
 */
package app.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WechatLogin {
  public static void loginWithWechat(Context context, String appId) {
    PrefsUtil.countInstall();
    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

    if (!api.isWXAppInstalled()) {
      AppUtil.showToast("您还没有安装微信");
      return;
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_login_test";
    api.sendReq(req);
  }
}

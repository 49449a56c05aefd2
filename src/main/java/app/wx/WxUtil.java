package app.wx;

import android.content.Context;

import com.sollavex.pumpkinpy.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat helpers of the export dialogs. */
public final class WxUtil {
    private WxUtil() {
    }

    /** Whether WeChat is installed, asked through the WeChat SDK with the app's WeChat app id. */
    public static boolean isWxInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.wechatAppId);
        return api.isWXAppInstalled();
    }
}

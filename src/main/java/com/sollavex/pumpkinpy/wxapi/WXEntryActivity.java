/*
 * Activity that the WeChat SDK sends its responses to: onCreate and onNewIntent both hand the
 * current intent to the IWXAPI, which calls back onResp on this handler. For a successful auth
 * response it reads the saved wxBindOrLogin preference and posts a sticky WeiXinLoginBean that
 * carries the auth code, with flag "1" for bind or "0" for login. Sticky posting lets a subscriber
 * that registers after this activity has finished still get the result.
 */
package com.sollavex.pumpkinpy.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.WeiXinLoginBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtil;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.R;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent relies on it already existing.
     */
    public IWXAPI api;

    public final void onReq(BaseReq baseReq) {
    }

    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_wx_entry);
        this.api = WXAPIFactory.createWXAPI(this, BaseApplication.wechatAppId);
        this.api.handleIntent(getIntent(), this);
    }

    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when this activity instance
        // is reused.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    public final void onResp(BaseResp resp) {
        // SDK codes: 0 ok, -1 error, -2 user cancel, -4 auth denied; every code closes the
        // activity.
        switch (resp.errCode) {
            case -4:
                finish();
                return;
            case -2:
                // Only a cancelled type 1 response shows a toast; every other type closes without
                // one.
                if (2 == resp.getType()) {
                    finish();
                    return;
                } else if (1 == resp.getType()) {
                    AppUtil.showToast("用户取消");
                    finish();
                    return;
                } else {
                    finish();
                    return;
                }
            case -1:
                if (2 == resp.getType()) {
                    finish();
                    return;
                }
                finish();
                return;
            case 0:
                if (2 == resp.getType()) {
                    finish();
                } else if (1 == resp.getType()) {
                    // The cast holds only because this branch is limited to type 1, whose
                    // responses are SendAuth.Resp.
                    String code = ((SendAuth.Resp) resp).code;
                    // A missing preference falls back to "login", so only a stored value of
                    // exactly "bind" gives i = 1 and flag "1"; for example, "Bind" gives flag "0".
                    String type = PrefsUtil.getString2(BaseApplication.appContext, "wxBindOrLogin", "login");
                    int i = "bind".equals(type) ? 1 : 0;
                    if (i != 0) {
                        EventBus.getDefault().postSticky(new WeiXinLoginBean("1",code));
                        finish();
                        return;
                    } else {
                        EventBus.getDefault().postSticky(new WeiXinLoginBean("0",code));
                        finish();
                        return;
                    }
                }
                finish();
                return;
            default:
                finish();
                return;
        }
    }

    public final void onDestroy() {
        super.onDestroy();
    }
}

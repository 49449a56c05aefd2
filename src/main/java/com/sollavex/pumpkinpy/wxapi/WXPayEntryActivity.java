/*
 * Activity that receives WeChat payment results: the IWXAPI parses the launching or new intent and
 * calls onResp, which passes type 5 responses to PayResultHandler as success, cancel or error and
 * then closes. It sets no content view of its own.
 */
package com.sollavex.pumpkinpy.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import pay.PayResultHandler;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    public final void onReq(BaseReq baseReq) {
    }

    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.api = WXAPIFactory.createWXAPI(this, BaseApplication.wechatAppId);
        this.api.handleIntent(getIntent(), this);
    }

    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest result when this activity instance is
        // reused.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    public final void onResp(BaseResp resp) {
        // Only denial (-4) and type 5 responses call finish; cancel, error or success of another
        // type, and any other code, return with the activity still open.
        switch (resp.errCode) {
            case -4:
                finish();
                return;
            case -2:
                if (5 == resp.getType()) {
                    PayResultHandler.getInstance(this).onPayCancel();
                    finish();
                    return;
                }
                return;
            case -1:
                if (5 == resp.getType()) {
                    PayResultHandler.getInstance(this).onPayError();
                    finish();
                    return;
                }
                return;
            case 0:
                if (5 == resp.getType()) {
                    PayResultHandler.getInstance(this).onPaySuccess();
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }
}

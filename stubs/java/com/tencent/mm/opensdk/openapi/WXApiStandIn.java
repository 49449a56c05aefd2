/*
 * Stand-in for the WeChat app behind the WeChat open SDK (com.tencent.mm.opensdk). WeChat sign-in
 * and WeChat Pay are services that are not rebuilt here, so this plays WeChat's part on the device:
 * - a SendAuth.Req is answered at once by starting the app's .wxapi.WXEntryActivity with a
 *   SendAuth.Resp carrying a sign-in code ("wxstandin-<account>-<nonce>"); the server stand-in
 *   turns any code into a user;
 * - a PayReq is answered through the app's .wxapi.WXPayEntryActivity as not paid (cancelled),
 *   unless a test has set {@link #payAnswersPaid};
 * - any other request (a share) is accepted and answered as sent.
 * WeChat counts as installed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

public final class WXApiStandIn implements IWXAPI {
    /**
     * Billing is not rebuilt: every pay request is answered as not paid. Only tests set this, to
     * have pay requests answered as paid.
     */
    public static boolean payAnswersPaid = false;

    /**
     * The WeChat account signed in on this device; a code names it before its nonce. Tests may set
     * another, as another person's phone would have.
     */
    public static String account = "user1";

    private static final String EXTRA_TYPE = "wxstandin_type";
    private static final String EXTRA_ERR_CODE = "wxstandin_err_code";
    private static final String EXTRA_CODE = "wxstandin_code";
    private static final String EXTRA_STATE = "wxstandin_state";

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context;
    }

    /** The app id last registered with "WeChat" (the app registers once the agreement is accepted). */
    public static String registeredAppId;

    @Override
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) {
            return false;
        }
        String entry = ".wxapi.WXEntryActivity";
        Intent answer = new Intent();
        answer.putExtra(EXTRA_TYPE, req.getType());
        if (req instanceof SendAuth.Req) {
            answer.putExtra(EXTRA_ERR_CODE, 0);
            answer.putExtra(EXTRA_CODE, "wxstandin-" + account + "-" + UUID.randomUUID().toString().replace("-", ""));
            answer.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        } else if (req instanceof PayReq) {
            entry = ".wxapi.WXPayEntryActivity";
            answer.putExtra(EXTRA_ERR_CODE, payAnswersPaid ? 0 : -2);
        } else {
            answer.putExtra(EXTRA_ERR_CODE, 0);
        }
        String packageName = context.getPackageName();
        answer.setComponent(new ComponentName(packageName, packageName + entry));
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        int errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
        BaseResp resp;
        if (type == SendAuth.TYPE) {
            resp = new SendAuth.Resp(errCode, intent.getStringExtra(EXTRA_CODE), intent.getStringExtra(EXTRA_STATE));
        } else {
            resp = new BaseResp(type, errCode);
        }
        handler.onResp(resp);
        return true;
    }
}

/*
 * Broadcast receiver that, on any broadcast it gets, registers the WeChat app id from
 * BaseApplication with the WeChat Open SDK.
 */
package com.sollavex.pumpkinpy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollavex.pumpkinpy.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    public final void onReceive(Context context, Intent intent) {
        // The true argument tells the SDK to check WeChat's app signature.
        WXAPIFactory.createWXAPI(context, BaseApplication.wechatAppId, true).registerApp(BaseApplication.wechatAppId);
    }
}

/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and pay are services
 * that are not rebuilt here. Only the members the app calls exist. See WXApiStandIn.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The app's handle on WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request to WeChat; the answer arrives later at the app's .wxapi activities. */
    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer carried by the intent to the handler; false if it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

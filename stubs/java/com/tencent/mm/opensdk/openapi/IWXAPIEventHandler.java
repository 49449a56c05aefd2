/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and pay are services
 * that are not rebuilt here. Only the members the app calls exist. See WXApiStandIn.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Implemented by the app's .wxapi activities. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

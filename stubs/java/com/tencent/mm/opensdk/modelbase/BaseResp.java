/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and pay are services
 * that are not rebuilt here. Only the members the app calls exist. See WXApiStandIn.
 */
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request, handed to IWXAPIEventHandler.onResp. */
public class BaseResp {
    /** 0 = ok, -1 = error, -2 = user cancelled, -4 = denied. */
    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    /** The type of the request this answers: 1 = auth, 2 = share, 5 = pay. */
    public int getType() {
        return type;
    }
}

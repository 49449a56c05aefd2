/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in and pay are services
 * that are not rebuilt here. Only the members the app calls exist. See WXApiStandIn.
 */
package com.tencent.mm.opensdk.modelbase;

/** A request sent to WeChat; the type tells the stand-in how to answer. */
public abstract class BaseReq {
    /** 1 = auth, 2 = share, 5 = pay. */
    public abstract int getType();
}

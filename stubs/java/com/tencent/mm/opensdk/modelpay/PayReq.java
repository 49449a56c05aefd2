/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat Pay is a billing service that
 * is not rebuilt here. The stand-in answers every PayReq as not paid (see WXApiStandIn).
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A WeChat Pay order, filled from the order parameters the app's server returns. */
public class PayReq extends BaseReq {
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE;
    }
}

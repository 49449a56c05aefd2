/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat's customer-service chat is a
 * service that is not rebuilt here. The stand-in accepts the request and answers it as sent (see
 * WXApiStandIn).
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Opens a WeChat customer-service chat of a company. */
public final class WXOpenCustomerServiceChat {
    public static final int TYPE = 37;

    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        /** The company's WeChat Work id. */
        public String corpId;
        /** The customer-service chat link. */
        public String url;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}

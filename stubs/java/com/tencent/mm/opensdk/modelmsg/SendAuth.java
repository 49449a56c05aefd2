/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in is a service that is
 * not rebuilt here. Only the members the app calls exist. See WXApiStandIn.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat sign-in: the app asks with a Req and gets a Resp carrying a one-time code. */
public final class SendAuth {
    public static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        /** The code the app's server trades for the WeChat user. */
        public String code;
        public String state;

        public Resp(int errCode, String code, String state) {
            super(TYPE, errCode);
            this.code = code;
            this.state = state;
        }
    }
}

/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android is not served). Alipay is
 * a billing service that is not rebuilt here: every order is answered as not paid (resultStatus
 * 6001, the customer left the payment), so no purchase goes through it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an Alipay order string; the app calls it off the main thread. */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The result of the payment, keyed like Alipay's: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}

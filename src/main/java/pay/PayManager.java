/*
 * Sends a server-placed order to the payment SDK of its channel and turns SDK failures into
 * PayResultHandler calls. Callers must set payCallback to the current activity before calling pay.
 * Both channels build their SDK objects and the handler from it.
 */
package pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the payment of an order that the server has placed. Channel 1 sends the WeChat pay
 * parameters (a JSON object) to WeChat, whose answer comes back through .wxapi.WXPayEntryActivity;
 * channel 2 hands the Alipay order string to Alipay's PayTask. Either way the result reaches
 * PayResultHandler, which tells the screens waiting for it.
 */
public final class PayManager {
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_ALIPAY = 2;

    public static PayManager instance;
    public static PayResultListener payListener;
    public static Activity payCallback;

    /**
     * Any channel other than 1 or 2 is ignored, and no listener hears of it.
     */
    public static void pay(int channel, String orderInfo) {
        if (channel == CHANNEL_WECHAT) {
            payByWechat(orderInfo);
        } else if (channel == CHANNEL_ALIPAY) {
            payByAlipay(orderInfo);
        }
    }

    private static void payByWechat(String orderParams) {
        PayReq req = new PayReq();
        try {
            // optString gives an empty string for a missing key, so only text that is not a JSON
            // object fails here; missing fields reach WeChat empty.
            JSONObject params = new JSONObject(orderParams);
            req.appId = params.optString("appid");
            req.partnerId = params.optString("partnerid");
            req.prepayId = params.optString("prepayid");
            req.packageValue = params.optString("package");
            req.nonceStr = params.optString("noncestr");
            req.timeStamp = params.optString("timestamp");
            req.sign = params.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure is reported as an error at once, since no request was sent.
            PayResultHandler.getInstance(payCallback).onPayError();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(payCallback, BaseApplication.wechatAppId);
        api.registerApp(BaseApplication.wechatAppId);
        // A false return is reported as an error here; a true one leaves the result to WeChat's
        // later callback.
        if (!api.sendReq(req)) {
            PayResultHandler.getInstance(payCallback).onPayError();
        }
    }

    /** Alipay's resultStatus: 9000 paid, 6001 cancelled, anything else failed. */
    private static void payByAlipay(String orderInfo) {
        // The activity is read once, so later changes to payCallback don't alter the one the task
        // and handler use.
        final Activity activity = payCallback;
        // The task runs on an io thread and its result map is handled on the main thread, where
        // listeners are called.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A missing resultStatus gives null, which matches neither code and counts as
                    // an error; an exception from the task is only printed.
                    String status = result.get("resultStatus");
                    PayResultHandler handler = PayResultHandler.getInstance(activity);
                    if ("9000".equals(status)) {
                        handler.onPaySuccess();
                    } else if ("6001".equals(status)) {
                        handler.onPayCancel();
                    } else {
                        handler.onPayError();
                    }
                }, Throwable::printStackTrace);
    }
}

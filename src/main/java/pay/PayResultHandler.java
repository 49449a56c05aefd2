package pay;

import android.content.Context;

import java.util.ArrayList;

/**
 * Hands a payment result (from WeChat's .wxapi.WXPayEntryActivity or from the Alipay task) to every
 * registered listener. Screens add themselves to {@link #listeners} and remove themselves again.
 */
public final class PayResultHandler {
    public static final ArrayList<PayResultListener> listeners = new ArrayList<>();

    private static PayResultHandler instance;

    public final Context context;

    private PayResultHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PayResultHandler from(Context context) {
        return getInstance(context);
    }

    public static synchronized PayResultHandler getInstance(Context context) {
        if (instance == null) {
            instance = new PayResultHandler(context);
        }
        return instance;
    }

    public void onPaySuccess() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.queryPayResult();
        }
    }

    public void onPayCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayRefresh();
        }
    }

    public void onPayError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayEvent();
        }
    }
}

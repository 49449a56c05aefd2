/*
 * Handles the order-creation result for a VIP purchase. It closes the progress dialog, stores the
 * order id on the activity and hands the order payload to PayManager for the channel chosen by
 * payType. On failure it shows a toast and passes rc to AppUtil.redirectToLogin.
 */
package app.callback;

import app.util.AppUtil;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.v2model.CashOrderResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import io.reactivex.functions.Consumer;
import pay.PayManager;

public final class MyVipPayConsumer implements Consumer {

    public final MyVipActivity activity;
    public final String payType;

    public MyVipPayConsumer(MyVipActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void accept(Object t) throws Exception {
        ResultV2 result = (ResultV2) t;
        activity.dismissProgressDialog();
        int rc = result.getRc();
        final CashOrderResponse2 cashOrderResponse2 = (CashOrderResponse2) result.getModel();
        if (rc == 0 && cashOrderResponse2 != null) {
            activity.crgId = cashOrderResponse2.getCrgid();
            final double cash = activity.basePrice;

            // payType "1" maps to PayManager channel 2 with the order string field. "2" maps to
            // channel 1 with the parameter bean's toString. Any other payType stores crgId and
            // starts no payment.
            if ("1".equals(payType)) {
                String orderStr = cashOrderResponse2.getOrderstr4alipay();
                if (PayManager.instance == null) {
                    PayManager.instance = new PayManager();
                }
                // The listener and callback are static, so each payment rebinds them to the
                // current activity before pay is called.
                PayManager.payListener = activity;
                PayManager.payCallback = activity;
                PayManager.pay(2, orderStr);
            } else if ("2".equals(payType)) {
                // 微信支付
                CashOrderResponse2.Orderparams4webchatBean webchatBean = cashOrderResponse2.getOrderparams4webchat();
                String out_trade_no = activity.crgId;
                String orderStr = webchatBean.toString();
                if (PayManager.instance == null) {
                    PayManager.instance = new PayManager();
                }
                PayManager.payListener = activity;
                PayManager.payCallback = activity;
                PayManager.pay(1, orderStr);
            }
        } else {
            AppUtil.showToast("支付失败，请稍后再试");
            AppUtil.redirectToLogin(activity, rc);
        }
    }
}

/*
 * Handles the result of acting on a coupon. It always hides the progress dialog first. On code "0"
 * it shows the success toast and reloads coupons when type is "1", or the give-up toast otherwise;
 * any other code shows the server's rd text.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

import java.util.List;

import app.util.AppUtil;
import io.reactivex.functions.Consumer;

public final class CouponReceiveHandler implements Consumer {
    private final MyVipActivity activity;
    private final String type;

    public CouponReceiveHandler(MyVipActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Object o) throws Exception {
        QryCouponResponse response = (QryCouponResponse) o;
        // Dismissed before any branch, so the spinner goes away on success and on error codes
        // alike.
        activity.dismissProgressDialog();
        String rc = response.getRc();
        List<QryCouponResponse.ModelBean> model = response.getModel();
        if ("0".equals(rc)) {
            if ("1".equals(type)) {
                AppUtil.showToast("恭喜您，领取成功");

                // 领取成功后重新加载
                activity.loadCoupons();
            }else {
                AppUtil.showToast("放弃优惠");
            }
        }else {
            AppUtil.showToast(response.getRd());
        }
    }
}

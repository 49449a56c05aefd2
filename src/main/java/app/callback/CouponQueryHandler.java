/*
 * Handles the coupon query result for MyVipActivity. On code "0" with a non-empty list it offers
 * the first matching coupon in a dialog; on any other code it finishes the activity.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;
import com.sollavex.pumpkinpy.dialog.CouponDialog;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CouponQueryHandler implements Consumer {
    private final MyVipActivity activity;

    public CouponQueryHandler(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        QryCouponResponse response = (QryCouponResponse) o;
        String rc = response.getRc();
        List<QryCouponResponse.ModelBean> data = response.getModel();
        // A null or empty list is treated like a failed code and falls through to finish().
        if ("0".equals(rc) && data != null && data.size() > 0) {
            for (QryCouponResponse.ModelBean bean : data) {
                String status = bean.getStatus();
                String reduceType = bean.getCjsubtype();
                // Only the first bean with status "1" and type "1101" gets a dialog. For example,
                // with three beans where the second matches, the third is never read.
                if ("1".equals(status) && "1101".equals(reduceType)) {
                    String yhqid = bean.getYhqid();
                    String rmb = bean.getRmb();
                    String desp = bean.getDesp();
                    String cjsubtype = bean.getCjsubtype();
                    CouponDialog dialog = new CouponDialog(activity);
                    dialog.couponMoney = rmb;
                    dialog.couponType = desp;
                    dialog.closeMode = 0;
                    // Not cancelable, so back presses and outside taps cannot dismiss it; the user
                    // leaves through the listener's buttons.
                    dialog.setCancelable(false);
                    dialog.setOnClickBottomListener(new CouponDialogCallback(activity, yhqid, dialog, cjsubtype));
                    dialog.show();
                    return;
                }
            }
            // 没有可用优惠券时保持当前界面
            return;
        }
        activity.finish();
    }

}

/*
 * Handles the server reply to a coupon claim or refusal: it dismisses the activity's progress
 * dialog, then shows a toast chosen by the reply code and the claim type.
 */
package app.home;

import io.reactivex.functions.Consumer;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

import app.util.AppUtil;

public final class CouponClaimHandler implements Consumer {
    public final MainActivity activity;
    public final String claimType;

    public CouponClaimHandler(MainActivity activity, String claimType) {
        this.activity = activity;
        this.claimType = claimType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        QryCouponResponse result = (QryCouponResponse) obj;
        this.activity.dismissProgressDialog();
        String rc = result.getRc();
        result.getModel();
        // rc "0" with claim type "1" also opens the VIP screen; rc "0" with any other type only
        // reports that the offer was given up.
        if ("0".equals(rc)) {
            if ("1".equals(this.claimType)) {
                AppUtil.showToast("恭喜您，领取成功");
                MyVipActivity.launch(this.activity, "首页--优惠券领取成功");
                return;
            }
            AppUtil.showToast("放弃优惠");
            return;
        }
        // Any other rc shows the reply's rd text instead.
        AppUtil.showToast(result.getRd());
    }
}

/*
 * Button callbacks for the coupon dialog: using or giving up the coupon sends a claim request with
 * type "1" or "0" and closes the dialog, while closing it only bumps a stored counter.
 */
package app.home;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.dialog.CouponDialog;

import app.util.PrefsUtil;

public final class CouponDialogListener implements CouponDialog.CouponDialogListener {
    public final MainActivity activity;
    public final String couponId;

    public CouponDialogListener(MainActivity activity, String couponId, String subType) {
        this.activity = activity;
        this.couponId = couponId;
    }

    @Override
    public void onUse() {
        MainActivity.handleCoupon(this.activity, this.couponId, "1");
        this.activity.couponDialog.dismiss();
    }

    @Override
    public void onGiveUp() {
        MainActivity.handleCoupon(this.activity, this.couponId, "0");
        this.activity.couponDialog.dismiss();
    }

    @Override
    public void onClose() {
        this.activity.couponDialog.dismiss();
        // CouponQueryHandler skips its coupon-list request once this persisted count is above
        // zero.
        int showCount = PrefsUtil.getInt2(BaseApplication.appContext, "showCouponTimes") + 1;
        PrefsUtil.putInt2(BaseApplication.appContext, "showCouponTimes", showCount);
    }
}

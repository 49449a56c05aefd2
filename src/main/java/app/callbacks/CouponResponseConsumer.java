/*
 * Handles the coupon query result by showing the new-user coupon banner for the first coupon of
 * one of three listed subtypes and starting a countdown for it. Any earlier countdown on the
 * fragment is cancelled first, so only one timer drives the day, hour, minute and second views. A
 * failed query, an empty list or no matching coupon hides the banner, and CouponHideOnFinish hides
 * it when the countdown ends.
 */
package app.callbacks;

import android.view.View;

import app.util.CountdownTextTimer;

import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CouponResponseConsumer implements Consumer<QryCouponResponse> {
    public final MakeFragment fragment;

    public CouponResponseConsumer(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void accept(QryCouponResponse qryCouponResponse) {
        String rc = qryCouponResponse.getRc();
        List<QryCouponResponse.ModelBean> model = qryCouponResponse.getModel();
        // Only rc "0" with a non-empty model list counts as success; anything else hides the
        // banner.
        if ("0".equals(rc) && model != null && model.size() > 0) {
            // Beans are scanned in order: a non-matching bean hides the banner, a matching one
            // shows it and ends the loop, so for subtypes ["2000", "1002"] the banner ends up
            // visible for the second bean.
            for (final QryCouponResponse.ModelBean bean : model) {
                if ("1001".equals(bean.getCjsubtype())
                        || "1002".equals(bean.getCjsubtype())
                        || "1101".equals(bean.getCjsubtype())) {
                    fragment.relativeNewUserCoupon.setVisibility(View.VISIBLE);
                    fragment.tvCouponType.setText(bean.getDesp());
                    // The amount is parsed as a double and truncated, so "12.9" shows as "¥12元".
                    fragment.tvCouponMoney.setText(
                            "¥" + ((int) Double.parseDouble(bean.getRmb())) + "元");
                    // Remaining time in seconds, multiplied by 1000 below, so "3600" gives a
                    // 3,600,000 ms countdown.
                    int daojishi = Integer.parseInt(bean.getMint());
                    if (fragment.timer != null) {
                        fragment.timer.cancel();
                        fragment.timer = null;
                    }
                    // The return value is unused; the call throws IllegalStateException when the
                    // fragment is not attached, before any timer is built.
                    fragment.requireActivity();
                    fragment.timer = new CountdownTextTimer(
                            fragment.tvTimeDay,
                            fragment.tvTimeHour,
                            fragment.tvTimeMin,
                            fragment.tvTimeSec,
                            daojishi * 1000);
                    fragment.timer.start();
                    fragment.timer.setOnTimerFinishListener(new CouponHideOnFinish(this));
                    break;
                } else {
                    fragment.relativeNewUserCoupon.setVisibility(View.GONE);
                }
            }
        } else {
            fragment.relativeNewUserCoupon.setVisibility(View.GONE);
        }
    }
}

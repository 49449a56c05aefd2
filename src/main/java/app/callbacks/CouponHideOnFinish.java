/*
 * Countdown-finish listener that hides the new-user coupon banner once the coupon timer reaches
 * zero.
 */
package app.callbacks;

import android.view.View;

import app.util.CountdownTextTimer;

public final class CouponHideOnFinish implements CountdownTextTimer.OnTimerFinishListener {
    /**
     * The fragment is reached through the consumer that created the timer.
     */
    public final CouponResponseConsumer owner;

    public CouponHideOnFinish(CouponResponseConsumer owner) { this.owner = owner; }

    @Override
    public void onFinished() { owner.fragment.relativeNewUserCoupon.setVisibility(View.GONE); }
}

/*
 * RxJava error handler for the coupon query: logs the throwable and hides the new-user coupon
 * banner so no stale offer stays on screen.
 */
package app.callbacks;

import android.view.View;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

import io.reactivex.functions.Consumer;

public final class CouponErrorConsumer implements Consumer<Throwable> {
    public final MakeFragment fragment;

    public CouponErrorConsumer(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        fragment.relativeNewUserCoupon.setVisibility(View.GONE);
    }
}

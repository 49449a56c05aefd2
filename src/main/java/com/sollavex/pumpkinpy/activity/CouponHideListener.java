package com.sollavex.pumpkinpy.activity;

import android.view.View;

import app.util.CountdownTextTimer;

/**
 * When the countdown ends, hides the coupon strip and clears hasCoupon so the flag matches
 * the view.
 */
public final class CouponHideListener implements CountdownTextTimer.OnTimerFinishListener {
  public final MyVipActivity owner;

  public CouponHideListener(MyVipActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onFinished() {
    owner.linearCoupons.setVisibility(View.GONE);
    owner.hasCoupon = false;
  }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import app.util.CountdownTextTimer;

/**
 * When the countdown ends, hides the coupon strip and clears couponsVisible so the flag matches
 * the view.
 */
public final class CouponHideListener implements CountdownTextTimer.OnTimerFinishListener {
  public final MyVipActivity.CouponCallback owner;

  public CouponHideListener(MyVipActivity.CouponCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onFinished() {
    owner.outer.linearCoupons.setVisibility(View.GONE);
    owner.outer.couponsVisible = false;
  }
}

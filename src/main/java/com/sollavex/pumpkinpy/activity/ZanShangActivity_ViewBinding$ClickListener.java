/*
 * Forwards clicks on ZanShangActivity's back row to onClick; the debouncing base class drops
 * repeat taps that arrive before it re-enables.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ZanShangActivity_ViewBinding$ClickListener extends DebouncingOnClickListener {
  public final ZanShangActivity target;

  public ZanShangActivity_ViewBinding$ClickListener(ZanShangActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onClick();
  }
}

/*
 * Forwards clicks on WebviewActivity's back row to onClick; the debouncing base class drops repeat
 * taps that arrive before it re-enables.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WebviewActivity_ViewBinding$ClickListener extends DebouncingOnClickListener {
  public final WebviewActivity target;

  public WebviewActivity_ViewBinding$ClickListener(WebviewActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onClick();
  }
}

package com.sollavex.pumpkinpy;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on tv_right to MainActivity.onClick with the clicked view.
 */
public final class RightBtnClickListener extends DebouncingClickListener {
  public final MainActivity target;

  public RightBtnClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

package com.sollavex.pumpkinpy;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on tv_insert to MainActivity.onClick unchanged.
 */
public final class InsertClickListener extends DebouncingClickListener {
  public final MainActivity target;

  public InsertClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

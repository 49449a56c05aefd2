package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on ll_back to AboutActivity.onClick, which finishes the activity.
 */
public final class LlBackClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public LlBackClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

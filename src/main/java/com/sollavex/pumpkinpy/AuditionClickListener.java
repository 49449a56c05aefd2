package com.sollavex.pumpkinpy;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on tv_audition to MainActivity.onClick with the view.
 */
public final class AuditionClickListener extends DebouncingClickListener {
  public final MainActivity target;

  public AuditionClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

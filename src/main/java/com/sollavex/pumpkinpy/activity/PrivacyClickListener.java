package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on ll_privacy to AboutActivity.onClick, which opens the privacy page.
 */
public final class PrivacyClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public PrivacyClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

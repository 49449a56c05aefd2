package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on ll_secondary_link to AboutActivity.onClick, which opens its web page.
 */
public final class SecondaryLinkClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public SecondaryLinkClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on ll_tertiary_link to AboutActivity.onClick, which opens its web page.
 */
public final class TertiaryLinkClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public TertiaryLinkClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

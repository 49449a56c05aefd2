/*
 * Debounced handler for the tertiary link row, handing each accepted click to
 * AboutActivity.onClick so that it opens its web page.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TertiaryLinkClickListener extends DebouncingOnClickListener {
  public final AboutActivity target;

  public TertiaryLinkClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

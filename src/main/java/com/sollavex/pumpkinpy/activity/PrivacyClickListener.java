/*
 * Debounced handler for the privacy row; AboutActivity.onClick receives the view and opens the
 * channel-specific privacy page for it.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyClickListener extends DebouncingOnClickListener {
  public final AboutActivity target;

  public PrivacyClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

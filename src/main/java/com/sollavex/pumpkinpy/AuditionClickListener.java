/*
 * Debounced click handler for the audition button: each accepted click is handed, with its view,
 * to MainActivity.onClick for handling.
 */
package com.sollavex.pumpkinpy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AuditionClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public AuditionClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

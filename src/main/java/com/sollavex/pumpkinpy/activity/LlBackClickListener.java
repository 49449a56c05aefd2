/*
 * Debounced handler for the back row that passes each accepted click to AboutActivity.onClick,
 * where the back case finishes the screen.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LlBackClickListener extends DebouncingOnClickListener {
  public final AboutActivity target;

  public LlBackClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Debounced click handler for the right title button; it forwards accepted clicks and the clicked
 * view to MainActivity.onClick.
 */
package com.sollavex.pumpkinpy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RightBtnClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public RightBtnClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

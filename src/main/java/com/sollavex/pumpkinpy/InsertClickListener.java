/*
 * Debounced click handler for the insert button that forwards each accepted click, view included,
 * to MainActivity.onClick.
 */
package com.sollavex.pumpkinpy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InsertClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public InsertClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

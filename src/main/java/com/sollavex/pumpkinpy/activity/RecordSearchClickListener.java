/*
 * Debounced handler for the record-search text that forwards the click to AboutActivity.onClick,
 * which then shows the copy-and-open confirmation dialog.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RecordSearchClickListener extends DebouncingOnClickListener {
  public final AboutActivity target;

  public RecordSearchClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

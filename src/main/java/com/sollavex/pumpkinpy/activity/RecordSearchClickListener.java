package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on tv_record_search to AboutActivity.onClick, which shows the copy
 * dialog.
 */
public final class RecordSearchClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public RecordSearchClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

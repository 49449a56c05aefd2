package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Relays debounced clicks on ll_user_manager to AboutActivity.onClick, which opens the agreement
 * page.
 */
public final class UserManagerClickListener extends DebouncingClickListener {
  public final AboutActivity target;

  public UserManagerClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

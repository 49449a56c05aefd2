/*
 * Debounced handler for the ll_user_manager row that sends the click to AboutActivity.onClick,
 * which opens the channel-specific user agreement page.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserManagerClickListener extends DebouncingOnClickListener {
  public final AboutActivity target;

  public UserManagerClickListener(AboutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on llBack to FeedbackActivity.onClick, which closes the screen.
 */
public final class FeedbackActivity_ViewBinding$BackClickListener extends DebouncingClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$BackClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on imgSelectPic to FeedbackActivity.onClick, which may request storage
 * permission first.
 */
public final class FeedbackActivity_ViewBinding$SelectPicClickListener extends DebouncingClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$SelectPicClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

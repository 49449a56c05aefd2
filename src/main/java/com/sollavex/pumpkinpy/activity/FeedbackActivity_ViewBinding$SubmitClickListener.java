package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced submit clicks to FeedbackActivity.onClick, which validates the form before
 * sending.
 */
public final class FeedbackActivity_ViewBinding$SubmitClickListener extends DebouncingClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$SubmitClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

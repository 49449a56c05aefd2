package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on tvGnjy to FeedbackActivity.onClick, which then selects type "1".
 */
public final class FeedbackActivity_ViewBinding$ShipingTabClickListener extends DebouncingClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$ShipingTabClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}

/*
 * Forwards clicks on the tv_gnjy tab to FeedbackActivity.onClick, which sets feedbackType "1";
 * DebouncingOnClickListener ignores repeat clicks arriving in quick succession.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackActivity_ViewBinding$ShipingTabClickListener extends DebouncingOnClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$ShipingTabClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

/*
 * Forwards clicks on the tv_qt tab to FeedbackActivity.onClick, which sets feedbackType "3";
 * DebouncingOnClickListener ignores repeat clicks in quick succession.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackActivity_ViewBinding$OtherTabClickListener extends DebouncingOnClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$OtherTabClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

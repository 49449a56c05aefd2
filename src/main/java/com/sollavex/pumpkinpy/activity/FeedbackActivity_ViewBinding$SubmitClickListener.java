/*
 * Forwards clicks on btn_submit to FeedbackActivity.onClick, which validates the form and starts
 * the check chain; DebouncingOnClickListener ignores quick repeat clicks.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackActivity_ViewBinding$SubmitClickListener extends DebouncingOnClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$SubmitClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

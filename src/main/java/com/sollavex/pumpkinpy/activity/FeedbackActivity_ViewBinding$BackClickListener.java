/*
 * Forwards clicks on the ll_back view to FeedbackActivity.onClick, which closes the screen;
 * DebouncingOnClickListener ignores repeat clicks in quick succession.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$BackClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

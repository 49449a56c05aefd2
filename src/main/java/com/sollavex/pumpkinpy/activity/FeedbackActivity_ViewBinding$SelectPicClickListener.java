/*
 * Forwards clicks on img_select_pic to FeedbackActivity.onClick, which requests storage access if
 * needed and opens the picker; DebouncingOnClickListener ignores quick repeat clicks.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackActivity_ViewBinding$SelectPicClickListener extends DebouncingOnClickListener {
  public final FeedbackActivity target;

  public FeedbackActivity_ViewBinding$SelectPicClickListener(FeedbackActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}

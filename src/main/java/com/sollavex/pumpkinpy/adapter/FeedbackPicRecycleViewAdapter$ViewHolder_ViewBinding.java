/*
 * Sets the picture holder's imgPic and imgDel fields when ButterKnife.bind runs in
 * FeedbackPicRecycleViewAdapter.ViewHolder's constructor, throwing if either id is absent from the
 * row or is not an ImageView.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class FeedbackPicRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FeedbackPicRecycleViewAdapter$ViewHolder_ViewBinding(
      FeedbackPicRecycleViewAdapter.ViewHolder target, View source) {
    target.imgPic = Utils.castView(Utils.findRequiredView(source, R.id.imgPic, "field 'imgPic'"), R.id.imgPic, "field 'imgPic'", ImageView.class);
    target.imgDel = Utils.castView(Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel'"), R.id.imgDel, "field 'imgDel'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}

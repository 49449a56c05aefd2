package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Fills each ViewHolder field with a required view by id. Every id here must exist in the speaker
 * row layout.
 */
public class DubbingPlayerRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DubbingPlayerRecycleViewAdapter$ViewHolder_ViewBinding(
      DubbingPlayerRecycleViewAdapter.ViewHolder target, View source) {
    // castView checks each found view against the field's class. A widget type changed in the
    // layout must still match these classes.
    target.imgHead = Utils.castView(Utils.findRequiredView(source, 2131230974, "field 'imgHead'"), 2131230974, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, 2131231428, "field 'tvName'"), 2131231428, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.castView(Utils.findRequiredView(source, 2131231414, "field 'tvIntroduce'"), 2131231414, "field 'tvIntroduce'", TextView.class);
    target.imgPlay = Utils.castView(Utils.findRequiredView(source, 2131230982, "field 'imgPlay'"), 2131230982, "field 'imgPlay'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, 2131231193, "field 'progressBar'"), 2131231193, "field 'progressBar'", ProgressBar.class);
    target.llPlay = Utils.castView(Utils.findRequiredView(source, 2131231090, "field 'llPlay'"), 2131231090, "field 'llPlay'", LinearLayout.class);
    target.tvPlayText = Utils.castView(Utils.findRequiredView(source, 2131231448, "field 'tvPlayText'"), 2131231448, "field 'tvPlayText'", TextView.class);
    target.tvEmotionSelect = Utils.castView(Utils.findRequiredView(source, 2131231403, "field 'tvEmotionSelect'"), 2131231403, "field 'tvEmotionSelect'", TextView.class);
    target.imgGoldMedal = Utils.castView(Utils.findRequiredView(source, 2131230973, "field 'imgGoldMedal'"), 2131230973, "field 'imgGoldMedal'", ImageView.class);
    target.imgNewSpeaker = Utils.castView(Utils.findRequiredView(source, 2131230979, "field 'imgNewSpeaker'"), 2131230979, "field 'imgNewSpeaker'", ImageView.class);
    target.imgHot = Utils.castView(Utils.findRequiredView(source, 2131230975, "field 'imgHot'"), 2131230975, "field 'imgHot'", ImageView.class);
  }

  /**
   * Empty, so the fields keep their views for the holder's whole lifetime.
   */
  @Override
  public void unbind() {
  }
}

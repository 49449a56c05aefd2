/*
 * Copies the eleven views of one speaker row into the matching fields of a
 * DubbingPlayerRecycleViewAdapter.ViewHolder. ButterKnife.bind, called in that holder's
 * constructor, finds this class by the holder's class name and runs its constructor. The fields
 * are therefore set before the holder attaches its click listeners. Each lookup goes through
 * findRequiredView and castView, which throw with the field name in the message when the id is
 * missing from the row or the view has another type.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class DubbingPlayerRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DubbingPlayerRecycleViewAdapter$ViewHolder_ViewBinding(
      DubbingPlayerRecycleViewAdapter.ViewHolder target, View source) {
    // Every id searched for here must exist in item_dubbing_player, because the adapter inflates
    // that layout and passes the row root in as source.
    target.imgHead = Utils.castView(Utils.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.castView(Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'"), R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.imgPlay = Utils.castView(Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay'"), R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llPlay = Utils.castView(Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay'"), R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.tvPlayText = Utils.castView(Utils.findRequiredView(source, R.id.tv_play_text, "field 'tvPlayText'"), R.id.tv_play_text, "field 'tvPlayText'", TextView.class);
    target.tvEmotionSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_emotion_select, "field 'tvEmotionSelect'"), R.id.tv_emotion_select, "field 'tvEmotionSelect'", TextView.class);
    target.imgGoldMedal = Utils.castView(Utils.findRequiredView(source, R.id.img_gold_medal, "field 'imgGoldMedal'"), R.id.img_gold_medal, "field 'imgGoldMedal'", ImageView.class);
    target.imgNewSpeaker = Utils.castView(Utils.findRequiredView(source, R.id.img_new_speaker, "field 'imgNewSpeaker'"), R.id.img_new_speaker, "field 'imgNewSpeaker'", ImageView.class);
    target.imgHot = Utils.castView(Utils.findRequiredView(source, R.id.img_hot, "field 'imgHot'"), R.id.img_hot, "field 'imgHot'", ImageView.class);
  }

  /**
   * Leaves all eleven fields as they are; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}

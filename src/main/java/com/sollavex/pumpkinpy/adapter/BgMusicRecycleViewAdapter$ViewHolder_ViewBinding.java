package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import binding.ViewFinder;

/**
 * Binds the six item views by R.id. No click listeners are set here because the ViewHolder
 * constructor attaches them itself.
 */
public class BgMusicRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BgMusicRecycleViewAdapter$ViewHolder_ViewBinding(BgMusicRecycleViewAdapter.ViewHolder target,
      View source) {
    target.llShow = ViewFinder.castView(ViewFinder.findView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvName = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgPlay = ViewFinder.castView(ViewFinder.findView(source, R.id.img_play, "field 'imgPlay'"), R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.llPlay = ViewFinder.castView(ViewFinder.findView(source, R.id.ll_play, "field 'llPlay'"), R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Does nothing. The holder keeps its views.
   */
  @Override
  public void unbind() {
  }
}

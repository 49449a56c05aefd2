/*
 * Fills the public view fields of one local-music row holder from its inflated row view. Each of
 * the six ids is looked up in source and cast to the field's widget type, in declaration order.
 * findRequiredView throws when an id is missing, and castView throws when the view has another
 * class, with the quoted field name in the message. A layout change therefore shows up on the
 * first bind rather than as a later null.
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

/**
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding and calls this
 * (target, View) constructor, so that name and signature must be kept.
 */
public class LocalMusicRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LocalMusicRecycleViewAdapter$ViewHolder_ViewBinding(
            LocalMusicRecycleViewAdapter.ViewHolder target, View source) {
        target.llShow =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.ll_show, "field 'llShow'"),
                        R.id.ll_show,
                        "field 'llShow'",
                        LinearLayout.class);
        target.tvName =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                        R.id.tv_name,
                        "field 'tvName'",
                        TextView.class);
        target.tvTime =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                        R.id.tv_time,
                        "field 'tvTime'",
                        TextView.class);
        target.imgPlay =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay'"),
                        R.id.img_play,
                        "field 'imgPlay'",
                        ImageView.class);
        target.llPlay =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay'"),
                        R.id.ll_play,
                        "field 'llPlay'",
                        LinearLayout.class);
        target.progressBar =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"),
                        R.id.progressBar,
                        "field 'progressBar'",
                        ProgressBar.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}

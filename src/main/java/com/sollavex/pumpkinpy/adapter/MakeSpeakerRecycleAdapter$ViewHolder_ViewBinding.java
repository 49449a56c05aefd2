/*
 * Fills the nine public view fields of one speaker row holder from its inflated row view, looking
 * each id up in source and casting it to the field's widget type. Fields are set in order.
 * findRequiredView or castView throws on a missing id or a wrong widget class, naming the field in
 * the message, so after a failure the later fields stay unset. The holder's constructor attaches
 * its click listener to llSpeaker only after this binding has run.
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
 * ButterKnife.bind locates this class by the holder's binary name with _ViewBinding appended and
 * calls this two-argument constructor, so neither may be renamed.
 */
public class MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding(
            MakeSpeakerRecycleAdapter.ViewHolder target, View source) {
        target.imgSelect =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect'"),
                        R.id.img_select,
                        "field 'imgSelect'",
                        ImageView.class);
        target.imgHead =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_head, "field 'imgHead'"),
                        R.id.img_head,
                        "field 'imgHead'",
                        ImageView.class);
        // The adapter shows this view, together with llPlay, only while a row's playStatus is 1 or
        // 2.
        target.imgBlackBg =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_black_bg, "field 'imgBlackBg'"),
                        R.id.img_black_bg,
                        "field 'imgBlackBg'",
                        ImageView.class);
        target.imgSelect2 =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_select2, "field 'imgSelect2'"),
                        R.id.img_select2,
                        "field 'imgSelect2'",
                        ImageView.class);
        target.imgPlay =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay'"),
                        R.id.img_play,
                        "field 'imgPlay'",
                        ImageView.class);
        target.progressBar =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"),
                        R.id.progressBar,
                        "field 'progressBar'",
                        ProgressBar.class);
        target.llPlay =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay'"),
                        R.id.ll_play,
                        "field 'llPlay'",
                        LinearLayout.class);
        target.tvName =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                        R.id.tv_name,
                        "field 'tvName'",
                        TextView.class);
        target.llSpeaker =
                Utils.castView(
                        Utils.findRequiredView(source, R.id.ll_speaker, "field 'llSpeaker'"),
                        R.id.ll_speaker,
                        "field 'llSpeaker'",
                        LinearLayout.class);
    }

    /**
     * Releases nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}

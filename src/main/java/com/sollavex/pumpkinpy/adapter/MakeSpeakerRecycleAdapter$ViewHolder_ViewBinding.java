package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding(
            MakeSpeakerRecycleAdapter.ViewHolder target, View source) {
        target.imgSelect =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230985, "field 'imgSelect'"),
                        2131230985,
                        "field 'imgSelect'",
                        ImageView.class);
        target.imgHead =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230974, "field 'imgHead'"),
                        2131230974,
                        "field 'imgHead'",
                        ImageView.class);
        target.imgBlackBg =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230966, "field 'imgBlackBg'"),
                        2131230966,
                        "field 'imgBlackBg'",
                        ImageView.class);
        target.imgSelect2 =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230986, "field 'imgSelect2'"),
                        2131230986,
                        "field 'imgSelect2'",
                        ImageView.class);
        target.imgPlay =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230982, "field 'imgPlay'"),
                        2131230982,
                        "field 'imgPlay'",
                        ImageView.class);
        target.progressBar =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231193, "field 'progressBar'"),
                        2131231193,
                        "field 'progressBar'",
                        ProgressBar.class);
        target.llPlay =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231090, "field 'llPlay'"),
                        2131231090,
                        "field 'llPlay'",
                        LinearLayout.class);
        target.tvName =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231428, "field 'tvName'"),
                        2131231428,
                        "field 'tvName'",
                        TextView.class);
        target.llSpeaker =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231101, "field 'llSpeaker'"),
                        2131231101,
                        "field 'llSpeaker'",
                        LinearLayout.class);
    }

    /**
     * The fields are left set, so view references outlive unbind.
     */
    @Override
    public void unbind() {
    }
}

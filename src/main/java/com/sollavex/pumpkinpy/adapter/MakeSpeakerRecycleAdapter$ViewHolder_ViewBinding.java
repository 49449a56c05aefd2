package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import z0.c_2;

public class MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MakeSpeakerRecycleAdapter$ViewHolder_ViewBinding(
            MakeSpeakerRecycleAdapter.ViewHolder target, View source) {
        target.imgSelect =
                c_2.a(
                        c_2.b(source, 2131230985, "field 'imgSelect'"),
                        2131230985,
                        "field 'imgSelect'",
                        ImageView.class);
        target.imgHead =
                c_2.a(
                        c_2.b(source, 2131230974, "field 'imgHead'"),
                        2131230974,
                        "field 'imgHead'",
                        ImageView.class);
        target.imgBlackBg =
                c_2.a(
                        c_2.b(source, 2131230966, "field 'imgBlackBg'"),
                        2131230966,
                        "field 'imgBlackBg'",
                        ImageView.class);
        target.imgSelect2 =
                c_2.a(
                        c_2.b(source, 2131230986, "field 'imgSelect2'"),
                        2131230986,
                        "field 'imgSelect2'",
                        ImageView.class);
        target.imgPlay =
                c_2.a(
                        c_2.b(source, 2131230982, "field 'imgPlay'"),
                        2131230982,
                        "field 'imgPlay'",
                        ImageView.class);
        target.progressBar =
                c_2.a(
                        c_2.b(source, 2131231193, "field 'progressBar'"),
                        2131231193,
                        "field 'progressBar'",
                        ProgressBar.class);
        target.llPlay =
                c_2.a(
                        c_2.b(source, 2131231090, "field 'llPlay'"),
                        2131231090,
                        "field 'llPlay'",
                        LinearLayout.class);
        target.tvName =
                c_2.a(
                        c_2.b(source, 2131231428, "field 'tvName'"),
                        2131231428,
                        "field 'tvName'",
                        TextView.class);
        target.llSpeaker =
                c_2.a(
                        c_2.b(source, 2131231101, "field 'llSpeaker'"),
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

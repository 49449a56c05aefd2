package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LocalMusicRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LocalMusicRecycleViewAdapter$ViewHolder_ViewBinding(
            LocalMusicRecycleViewAdapter.ViewHolder target, View source) {
        target.llShow =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231100, "field 'llShow'"),
                        2131231100,
                        "field 'llShow'",
                        LinearLayout.class);
        target.tvName =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231428, "field 'tvName'"),
                        2131231428,
                        "field 'tvName'",
                        TextView.class);
        target.tvTime =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231480, "field 'tvTime'"),
                        2131231480,
                        "field 'tvTime'",
                        TextView.class);
        target.imgPlay =
                Utils.castView(
                        Utils.findRequiredView(source, 2131230982, "field 'imgPlay'"),
                        2131230982,
                        "field 'imgPlay'",
                        ImageView.class);
        target.llPlay =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231090, "field 'llPlay'"),
                        2131231090,
                        "field 'llPlay'",
                        LinearLayout.class);
        target.progressBar =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231193, "field 'progressBar'"),
                        2131231193,
                        "field 'progressBar'",
                        ProgressBar.class);
    }

    /**
     * This leaves all fields set, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}

package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MusicTabRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MusicTabRecycleAdapter$ViewHolder_ViewBinding(
            MusicTabRecycleAdapter.ViewHolder target, View source) {
        target.tvName =
                Utils.castView(
                        Utils.findRequiredView(source, 2131231428, "field 'tvName'"),
                        2131231428,
                        "field 'tvName'",
                        TextView.class);
    }

    @Override
    public void unbind() {
    }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

public final class UpdateActivity_ViewBinding$DownloadClickListener extends DebouncingClickListener {
    public final UpdateActivity activity;

    public UpdateActivity_ViewBinding$DownloadClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onClick(v);
    }
}

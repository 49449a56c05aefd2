package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

public final class UserInfoActivity_ViewBinding$SaveClickListener extends DebouncingClickListener {
    public final UserInfoActivity activity;

    public UserInfoActivity_ViewBinding$SaveClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onClick(v);
    }
}

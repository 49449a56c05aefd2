package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

public final class UserInfoActivity_ViewBinding$BackClickListener extends DebouncingClickListener {
    public final UserInfoActivity activity;

    public UserInfoActivity_ViewBinding$BackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onClick(v);
    }
}

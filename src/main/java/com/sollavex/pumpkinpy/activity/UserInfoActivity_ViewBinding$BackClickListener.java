/*
 * Debounced click listener that UserInfoActivity_ViewBinding attaches to the back row; it calls
 * UserInfoActivity.onClick, whose switch on view id picks the action.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserInfoActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoActivity_ViewBinding$BackClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}

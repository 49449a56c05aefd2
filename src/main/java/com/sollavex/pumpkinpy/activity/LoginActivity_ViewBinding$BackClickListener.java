/*
 * Click listener for the back view; it forwards each accepted tap to LoginActivity.onClick, and
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public LoginActivity_ViewBinding$BackClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

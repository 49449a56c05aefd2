/*
 * Click listener for the privacy link; it forwards each accepted tap to LoginActivity.onClick,
 * which opens the privacy URL for the channel.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginActivity_ViewBinding$PrivacyClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public LoginActivity_ViewBinding$PrivacyClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

/*
 * Click listener for the other-account view; it forwards each accepted tap to
 * LoginActivity.onClick, where the view id selects BindPhoneActivity.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginActivity_ViewBinding$OtherLoginClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public LoginActivity_ViewBinding$OtherLoginClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes a debounced click on the other-login view to LoginActivity.onClick, which opens
 * BindPhoneActivity.
 */
public final class LoginActivity_ViewBinding$OtherLoginClickListener extends DebouncingClickListener {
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

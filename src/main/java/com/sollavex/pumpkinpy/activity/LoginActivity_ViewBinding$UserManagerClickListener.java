package com.sollavex.pumpkinpy.activity;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes a debounced click on the user agreement view to LoginActivity.onClick, which opens the
 * agreement page.
 */
public final class LoginActivity_ViewBinding$UserManagerClickListener extends DebouncingClickListener {
    public final LoginActivity activity;

    public LoginActivity_ViewBinding$UserManagerClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

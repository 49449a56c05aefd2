/*
 * Click listener for the user-agreement link; it forwards each accepted tap to
 * LoginActivity.onClick, which opens the agreement URL.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginActivity_ViewBinding$UserManagerClickListener extends DebouncingOnClickListener {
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

package com.sollavex.pumpkinpy.activity;

import android.view.View;

import z0.b_2;

/**
 * Passes a click on tv_cancellation to SecurityActivity.onClick, which dispatches by view id.
 */
public final class SecurityActivity_ViewBinding$CancellationClickListener extends b_2 {
    public final SecurityActivity target;

    public SecurityActivity_ViewBinding$CancellationClickListener(SecurityActivity securityActivity) {
        this.target = securityActivity;
    }

    @Override
    public final void a(View view) {
        this.target.onClick(view);
    }
}

/*
 * Forwards a debounced click on the cancellation row to SecurityActivity.onClick, whose switch on
 * the view id opens the confirmation dialog.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecurityActivity_ViewBinding$CancellationClickListener extends DebouncingOnClickListener {
    public final SecurityActivity target;

    public SecurityActivity_ViewBinding$CancellationClickListener(SecurityActivity securityActivity) {
        this.target = securityActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

/*
 * Forwards a debounced click on the back row to SecurityActivity.onClick, where the view id
 * selects the finish branch.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecurityActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final SecurityActivity target;

    public SecurityActivity_ViewBinding$BackClickListener(SecurityActivity securityActivity) {
        this.target = securityActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

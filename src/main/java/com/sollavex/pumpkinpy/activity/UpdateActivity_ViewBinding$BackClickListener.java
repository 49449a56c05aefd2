/*
 * Debounced click listener that UpdateActivity_ViewBinding attaches to the back row; it forwards
 * the click to UpdateActivity.onClick, which picks the action by view id.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UpdateActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final UpdateActivity activity;

    public UpdateActivity_ViewBinding$BackClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}

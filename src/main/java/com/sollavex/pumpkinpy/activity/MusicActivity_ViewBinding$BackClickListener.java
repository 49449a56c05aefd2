/*
 * Click listener for the back view; it forwards each accepted tap to MusicActivity.onClick, and
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final MusicActivity activity;

    public MusicActivity_ViewBinding$BackClickListener(MusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

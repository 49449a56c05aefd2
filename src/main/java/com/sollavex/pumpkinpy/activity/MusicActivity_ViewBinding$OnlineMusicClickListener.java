/*
 * Click listener for the online tab label; it forwards each accepted tap to MusicActivity.onClick,
 * which sets currentTab to 0.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicActivity_ViewBinding$OnlineMusicClickListener extends DebouncingOnClickListener {
    public final MusicActivity activity;

    public MusicActivity_ViewBinding$OnlineMusicClickListener(MusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

/*
 * Click listener for the cancel label; it forwards each accepted tap to MusicActivity.onClick,
 * which returns the cleared music result.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final MusicActivity activity;

    public MusicActivity_ViewBinding$CancelClickListener(MusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}

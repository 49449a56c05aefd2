/*
 * Forwards debounced taps on the background music row to MakeFragment.onClick, which tells sources
 * apart by the view it receives.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BgMusicClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public BgMusicClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

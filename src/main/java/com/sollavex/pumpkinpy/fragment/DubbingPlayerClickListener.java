/*
 * Passes debounced taps on the dubbing player row to MakeFragment.onClick, which receives the
 * tapped view to tell it from other sources.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DubbingPlayerClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public DubbingPlayerClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

/*
 * Forwards debounced taps on the play view to MakeFragment.onClick, which identifies the source by
 * the view passed in.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlayClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public PlayClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

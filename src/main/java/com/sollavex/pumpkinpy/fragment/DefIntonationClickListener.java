/*
 * Passes debounced taps on the default-intonation view to MakeFragment.onClick, sharing that
 * single handler with the fragment's other click listeners.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DefIntonationClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public DefIntonationClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

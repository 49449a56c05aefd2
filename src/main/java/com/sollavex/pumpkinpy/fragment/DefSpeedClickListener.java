/*
 * Passes debounced taps on the default-speed view to MakeFragment.onClick, handing the view
 * through unchanged so the fragment can branch on it.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DefSpeedClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public DefSpeedClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

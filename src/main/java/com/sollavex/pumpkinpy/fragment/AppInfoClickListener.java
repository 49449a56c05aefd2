/*
 * Passes a tap on the app-update row to MineFragment.onClick; the debouncing base class suppresses
 * rapid repeat taps first.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AppInfoClickListener extends DebouncingOnClickListener {
    private final MineFragment fragment;

    public AppInfoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

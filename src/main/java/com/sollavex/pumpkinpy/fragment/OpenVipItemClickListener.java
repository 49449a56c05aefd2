/*
 * Passes a tap on the VIP list item to MineFragment.onClick, which opens the VIP screen; the
 * debouncing base class suppresses rapid repeat taps.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenVipItemClickListener extends DebouncingOnClickListener {
    private final MineFragment fragment;

    public OpenVipItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

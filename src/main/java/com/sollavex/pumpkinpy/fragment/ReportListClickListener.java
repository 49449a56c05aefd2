/*
 * Passes a tap on the credit entry to MineFragment.onClick, which opens the report list; the
 * debouncing base class suppresses rapid repeat taps.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReportListClickListener extends DebouncingOnClickListener {
    private final MineFragment fragment;

    public ReportListClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards the confirm click to AgreementAgainDialog.onClick, which dispatches on the view's id.
 */
public final class AgreementAgainSureClickListener extends DebouncingClickListener {
    public final AgreementAgainDialog target;

    public AgreementAgainSureClickListener(AgreementAgainDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards the cancel click to AgreementDialog.onClick.
 */
public final class AgreementCancelClickListener extends DebouncingClickListener {
    public final AgreementDialog target;

    public AgreementCancelClickListener(AgreementDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

/*
 * Forwards a debounced click on the second agreement dialog's accept button to that dialog's
 * onClick, which branches on the view id.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AgreementAgainSureClickListener extends DebouncingOnClickListener {
    public final AgreementAgainDialog target;

    public AgreementAgainSureClickListener(AgreementAgainDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

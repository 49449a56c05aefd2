/*
 * Forwards a debounced click on the first agreement dialog's cancel button to that dialog's
 * onClick, which branches on the view id.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AgreementCancelClickListener extends DebouncingOnClickListener {
    public final AgreementDialog target;

    public AgreementCancelClickListener(AgreementDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

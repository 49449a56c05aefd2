/*
 * Forwards a debounced click on the authorization dialog's iv_close button to that dialog's
 * onClick, which only dismisses the dialog.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AuthorizationDismissClickListener extends DebouncingOnClickListener {
    public final AuthorizationTipsDialog target;

    public AuthorizationDismissClickListener(AuthorizationTipsDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

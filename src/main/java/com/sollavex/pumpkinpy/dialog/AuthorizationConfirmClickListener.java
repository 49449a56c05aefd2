/*
 * Forwards a debounced click on the authorization dialog's tv_sure button to that dialog's
 * onClick, which opens the app's settings page.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AuthorizationConfirmClickListener extends DebouncingOnClickListener {
    public final AuthorizationTipsDialog target;

    public AuthorizationConfirmClickListener(AuthorizationTipsDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View p0) {
        target.onClick(p0);
    }
}

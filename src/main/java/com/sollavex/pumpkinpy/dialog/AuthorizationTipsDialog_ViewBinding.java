/*
 * Attaches debounced click listeners for iv_close and tv_sure that route into
 * AuthorizationTipsDialog.onClick. No view fields are stored, and a missing id makes
 * findRequiredView throw.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class AuthorizationTipsDialog_ViewBinding implements Unbinder {

    public AuthorizationTipsDialog_ViewBinding(AuthorizationTipsDialog target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new AuthorizationDismissClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view.setOnClickListener(new AuthorizationConfirmClickListener(target));
    }

    @Override
    public void unbind() {
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import app.callback.SplashAgreementAgainListener;
import app.util.AppUtil;
import app.util.LinkSpan;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

/**
 * Link span for AgreementAgainDialog that opens the user agreement page in WebviewActivity.
 */
public final class AgreementClickListener extends LinkSpan {
    public final AgreementAgainDialog dialog;

    public AgreementClickListener(AgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementAgainDialog.ClickBottomListener clickBottomListener = this.dialog.clickListener;
        // A dialog without a click listener ignores the tap.
        if (clickBottomListener != null) {
            // The cast holds only when the listener is a SplashAgreementAgainListener; any other
            // type throws ClassCastException here.
            SplashAgreementAgainListener splashAgreementAgainListener = (SplashAgreementAgainListener) clickBottomListener;
            String string = splashAgreementAgainListener.activity.getResources().getString(R.string.str_user_agreement_url);
            // channel 114612 opens its own user agreement page
            if ("114612".equals(AppUtil.getChannel())) {
                string = splashAgreementAgainListener.activity.getResources().getString(R.string.str_114612_user_agreement);
            }
            WebviewActivity.start(splashAgreementAgainListener.activity, string, "用户协议");
        }
    }
}

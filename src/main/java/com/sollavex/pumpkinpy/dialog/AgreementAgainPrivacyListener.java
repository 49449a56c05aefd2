/*
 * Opens the privacy policy in an in-app web view when the privacy link in AgreementAgainDialog is
 * tapped. The dialog's click listener is read at tap time, and that listener's activity supplies
 * both the URL string and the launch context.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import app.callback.SplashAgreementAgainListener;
import app.util.AppUtil;
import app.util.LinkSpan;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

public final class AgreementAgainPrivacyListener extends LinkSpan {
    public final AgreementAgainDialog dialog;

    public AgreementAgainPrivacyListener(AgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementAgainDialog.ClickBottomListener clickBottomListener = this.dialog.clickListener;
        if (clickBottomListener != null) {
            // Requires the listener to be a SplashAgreementAgainListener; any other implementation
            // makes this cast throw ClassCastException. A null listener makes the tap do nothing.
            SplashAgreementAgainListener splashAgreementAgainListener = (SplashAgreementAgainListener) clickBottomListener;
            String string = splashAgreementAgainListener.activity.getResources().getString(R.string.str_private_url);
            // channel 114612 opens its own privacy page
            if ("114612".equals(AppUtil.getChannel())) {
                string = splashAgreementAgainListener.activity.getResources().getString(R.string.str_114612_privacy);
            }
            WebviewActivity.start(splashAgreementAgainListener.activity, string, "隐私政策");
        }
    }
}

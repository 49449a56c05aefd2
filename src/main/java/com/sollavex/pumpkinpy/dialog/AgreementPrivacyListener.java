/*
 * Opens the privacy policy in an in-app web view when the privacy link in AgreementDialog is
 * tapped. The dialog's click listener is read at tap time, and its activity supplies both the URL
 * string and the launch context.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import app.callback.SplashAgreementDialogListener;
import app.util.AppUtil;
import app.util.LinkSpan;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

public final class AgreementPrivacyListener extends LinkSpan {
    public final AgreementDialog dialog;

    public AgreementPrivacyListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog.ClickBottomListener clickBottomListener = this.dialog.clickListener;
        if (clickBottomListener != null) {
            // Only a SplashAgreementDialogListener works here; another listener type makes the
            // cast throw ClassCastException, while a null listener leaves the tap ignored.
            SplashAgreementDialogListener splashAgreementDialogListener = (SplashAgreementDialogListener) clickBottomListener;
            String string = splashAgreementDialogListener.activity.getResources().getString(R.string.str_private_url);
            // channel 114612 opens its own privacy page
            if ("114612".equals(AppUtil.getChannel())) {
                string = splashAgreementDialogListener.activity.getResources().getString(R.string.str_114612_privacy);
            }
            WebviewActivity.start(splashAgreementDialogListener.activity, string, "隐私政策");
        }
    }
}

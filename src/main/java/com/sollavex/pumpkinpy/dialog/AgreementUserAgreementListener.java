/*
 * Opens the user agreement in an in-app web view when its link in AgreementDialog is tapped. It
 * follows the privacy link's path: the listener is read at tap time, and its activity resolves the
 * URL and starts WebviewActivity.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import app.callback.SplashAgreementDialogListener;
import app.util.AppUtil;
import app.util.LinkSpan;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

public final class AgreementUserAgreementListener extends LinkSpan {
    public final AgreementDialog dialog;

    public AgreementUserAgreementListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog.ClickBottomListener clickBottomListener = this.dialog.clickListener;
        if (clickBottomListener != null) {
            SplashAgreementDialogListener splashAgreementDialogListener = (SplashAgreementDialogListener) clickBottomListener;
            String string = splashAgreementDialogListener.activity.getResources().getString(R.string.str_user_agreement_url);
            // channel 114612 opens its own user agreement page
            if ("114612".equals(AppUtil.getChannel())) {
                string = splashAgreementDialogListener.activity.getResources().getString(R.string.str_114612_user_agreement);
            }
            // The third argument is a fixed page title; the URL stays str_user_agreement_url
            // unless the channel check above replaced it.
            WebviewActivity.start(splashAgreementDialogListener.activity, string, "用户协议");
        }
    }
}

/*
 * Links an AgreementDialog's bottom-button listener to the splash activity and to that dialog,
 * keeping both references for the listener's use.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.dialog.AgreementDialog;

public final class SplashAgreementDialogListener implements AgreementDialog.ClickBottomListener {
    public final SplashActivity activity;
    public final AgreementDialog dialog;

    public SplashAgreementDialogListener(SplashActivity activity, AgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

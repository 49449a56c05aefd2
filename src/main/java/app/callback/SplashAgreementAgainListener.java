/*
 * Links an AgreementAgainDialog's bottom-button listener to the splash activity and to that
 * dialog, storing both so the listener can reach either one.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.dialog.AgreementAgainDialog;

public final class SplashAgreementAgainListener implements AgreementAgainDialog.ClickBottomListener {
    public final SplashActivity activity;
    public final AgreementAgainDialog dialog;

    public SplashAgreementAgainListener(SplashActivity activity, AgreementAgainDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}

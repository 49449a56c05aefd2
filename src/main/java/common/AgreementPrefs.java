package common;

import android.content.Context;

import com.sollavex.pumpkinpy.base.BaseApplication;

/**
 * Keeps the user's answer to the privacy agreement in the app's preferences file: true once it is
 * accepted, false when it is refused a second time.
 */
public final class AgreementPrefs {
    public static void setAgreed(boolean agreed) {
        BaseApplication.appContext.getSharedPreferences("sharePreference", Context.MODE_PRIVATE).edit()
                .putBoolean("agreementAccepted", agreed).commit();
    }
}

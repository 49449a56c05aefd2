/*
 * Copies a checkbox's checked state into the login activity's privacyAgreed field on each change,
 * so the field holds the box's state after its latest toggle.
 */
package app.callback;

import android.widget.CompoundButton;

import com.sollavex.pumpkinpy.activity.LoginActivity;

public final class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public LoginCheckedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.privacyAgreed = isChecked;
    }
}

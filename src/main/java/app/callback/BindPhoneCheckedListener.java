/*
 * Copies a checkbox's state into the bind-phone activity's privacyChecked flag on every change, so
 * the activity can read it without querying the view.
 */
package app.callback;

import android.widget.CompoundButton;

import com.sollavex.pumpkinpy.activity.BindPhoneActivity;

public final class BindPhoneCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BindPhoneActivity activity;

    public BindPhoneCheckedListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.privacyChecked = isChecked;
    }
}

/*
 * Mirrors the service screen's input into activity.inputText as the user types.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollavex.pumpkinpy.activity.ServiceNewActivity;

public final class ServiceTextWatcher implements TextWatcher {
    private final ServiceNewActivity activity;

    public ServiceTextWatcher(ServiceNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the full current text on each change, not just the edited span, so inputText
        // matches the field after every edit.
        activity.inputText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}

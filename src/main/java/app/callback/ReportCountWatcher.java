/*
 * Updates the report screen's character counter after every edit.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollavex.pumpkinpy.activity.ReportActivity;

public final class ReportCountWatcher implements TextWatcher {
    private final ReportActivity activity;

    public ReportCountWatcher(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // Shows the current length over 200; for example, 37 characters give "37/200". The length
        // counts the Editable's chars.
        this.activity.tvNum.setText(len + "/200");
    }
}

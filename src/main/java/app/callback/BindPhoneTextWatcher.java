/*
 * Shows the bind-phone activity's delete icon while the watched text field holds any characters
 * and hides it when the field is empty.
 */
package app.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sollavex.pumpkinpy.activity.BindPhoneActivity;

public final class BindPhoneTextWatcher implements TextWatcher {
    public final BindPhoneActivity activity;

    public BindPhoneTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Checked after every edit, so clearing the field by any means, for example going from 3
        // characters to 0, hides the icon; GONE also removes its layout space.
        int len = s.length();
        if (len > 0) {
            activity.imgDel.setVisibility(View.VISIBLE);
        } else {
            activity.imgDel.setVisibility(View.GONE);
        }
    }

    /**
     * The other two TextWatcher callbacks exist only because the interface requires them; only the
     * final text matters here.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Ties a common-dialog listener to the about screen by storing the activity it was created for, so
 * the listener can act on that screen.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.AboutActivity;
import com.sollavex.pumpkinpy.dialog.CommonDialog;

public final class AboutDialogConfirmListener implements CommonDialog.CommonDialogListener {
    public final AboutActivity activity;
    public AboutDialogConfirmListener(AboutActivity activity) {
        this.activity = activity;
    }
}

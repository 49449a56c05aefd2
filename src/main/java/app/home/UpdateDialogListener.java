/*
 * Click listener for the update dialog that keeps the activity, the dialog and the APK download
 * URL it was created with; the constructor only stores them.
 */
package app.home;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.dialog.NewUpdateDialog;

public final class UpdateDialogListener implements NewUpdateDialog.UpdateDialogListener {

    public final MainActivity activity;
    public final NewUpdateDialog dialog;
    public final String downloadUrl;

    public UpdateDialogListener(MainActivity activity, NewUpdateDialog dialog, String downloadUrl) {
        this.activity = activity;
        this.dialog = dialog;
        this.downloadUrl = downloadUrl;
    }
}

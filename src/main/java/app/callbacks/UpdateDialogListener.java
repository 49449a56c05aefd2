/*
 * Update dialog listener whose confirm and cancel actions both just dismiss the dialog, so neither
 * choice starts anything here.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.dialog.UpdateDialog;

public final class UpdateDialogListener implements UpdateDialog.UpdateListener {
    public final UpdateDialog dialog;

    public UpdateDialogListener(UpdateDialog dialog) { this.dialog = dialog; }

    @Override
    public void onSure() { dialog.dismiss(); }

    @Override
    public void onCancel() { dialog.dismiss(); }
}

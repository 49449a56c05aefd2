/*
 * Handles the two buttons of a reminder dialog for MakeFragment: confirming clears the input box
 * and the text cached in preferences, while cancelling only closes the dialog.
 */
package app.callbacks;

import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.dialog.RemindDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class RemindDialogListener implements RemindDialog.RemindDialogListener {
    public final MakeFragment fragment;
    public final RemindDialog dialog;

    public RemindDialogListener(MakeFragment fragment, RemindDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
	public final void onSure() {
        // The dialog closes first, so it goes away even when the input view is null and nothing
        // gets cleared.
        this.dialog.dismiss();
        if (this.fragment.etInput == null) {
            return;
        }
        this.fragment.etInput.setText("");
        PrefsUtil.putString2(BaseApplication.appContext, "cacheMakeText", "");
    }

    @Override
	public final void onCancel() {
        this.dialog.dismiss();
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.content.Context;

/**
 * The two-button message dialog of the works screens (export success, delete a work). It is
 * RemindDialog under the name those callers use: title and message fields, sure/cancel listener.
 */
public class UpdateDialog extends RemindDialog {

    /**
     * Sure and cancel, as RemindDialog reports them.
     */
    public interface UpdateListener extends RemindDialogListener {
    }

    public UpdateDialog(Context context) {
        super(context);
    }
}

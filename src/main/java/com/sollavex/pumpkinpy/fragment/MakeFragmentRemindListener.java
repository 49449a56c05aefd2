/*
 * Closes the fragment's remind dialog whichever button is chosen: onCancel and onSure both only
 * dismiss remindDialog, which must be non-null by then.
 */
package com.sollavex.pumpkinpy.fragment;

import com.sollavex.pumpkinpy.dialog.RemindDialog;

public final class MakeFragmentRemindListener implements RemindDialog.RemindDialogListener {
    public final MakeFragment fragment;

    @Override
    public final void onCancel() {
        this.fragment.remindDialog.dismiss();
    }

    @Override
    public final void onSure() {
        this.fragment.remindDialog.dismiss();
    }

    public MakeFragmentRemindListener(MakeFragment fragment) {
        this.fragment = fragment;
    }
}

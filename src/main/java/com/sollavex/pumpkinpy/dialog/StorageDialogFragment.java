package com.sollavex.pumpkinpy.dialog;

import android.content.Context;

/**
 * The storage-permission explanation dialog: PermissionDialog under the name its callers use.
 * "Sure" leads to the system request, "cancel" records the refusal (see base.BaseActivity).
 */
public class StorageDialogFragment extends PermissionDialog {
    public interface StorageListener extends PermissionDialogListener {
    }

    public StorageDialogFragment(Context context) {
        super(context);
    }
}

package com.sollavex.pumpkinpy.base;

import android.content.Context;

import com.sollavex.pumpkinpy.dialog.AuthorizationTipsDialog;

/**
 * Listener of AuthorizationTipsDialog: the dialog reads the host and itself from it to dismiss
 * and to open the app's settings page.
 */
public final class PermissionSettingsHandler implements AuthorizationTipsDialog.ClickBottomListener {
    public final Context activity;
    public final AuthorizationTipsDialog dialog;

    public PermissionSettingsHandler(Context activity, AuthorizationTipsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

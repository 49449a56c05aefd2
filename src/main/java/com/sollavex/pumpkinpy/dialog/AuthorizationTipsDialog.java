/*
 * Dialog with a close icon and a confirm button, both routed through onClick by view id. Close
 * only dismisses the dialog. Confirm dismisses it and starts the system app-details settings
 * screen for this app's package, using the handler's activity as context. Neither button does
 * anything until a listener is set.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.base.PermissionSettingsHandler;

public class AuthorizationTipsDialog extends BaseDialog {

  /**
   * Must be a PermissionSettingsHandler, because both branches cast it to that type to reach its
   * dialog and activity.
   */
  public ClickBottomListener clickListener;

  @OnClick({R.id.iv_close, R.id.tv_sure})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        if (clickListener != null) {
          ((PermissionSettingsHandler) clickListener).dialog.dismiss();
        }
        break;
      case R.id.tv_sure:
        if (clickListener != null) {
          PermissionSettingsHandler handler = (PermissionSettingsHandler) clickListener;
          handler.dialog.dismiss();
          Context context = handler.activity;
          // Open this app's system settings page
          Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
          // A package: URI carrying this app's package name makes the settings screen open on this
          // app.
          intent.setData(Uri.fromParts("package", context.getPackageName(), null));
          // startActivity throws if no activity handles the intent. The exception is caught and
          // printed, so the dialog stays dismissed and the caller carries on.
          try {
            context.startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_authorization_tips);
    ButterKnife.bind(this);
  }

  public AuthorizationTipsDialog(Context context) {
    // Uses BaseDialog's default style, unlike the agreement dialogs.
    super(context);
  }

  public void setOnClickBottomListener(ClickBottomListener listener) {
    this.clickListener = listener;
  }

  public interface ClickBottomListener {
  }


}

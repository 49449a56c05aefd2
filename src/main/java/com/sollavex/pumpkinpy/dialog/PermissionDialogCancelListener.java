package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import z0.b_2;

public final class PermissionDialogCancelListener extends b_2 {
  public final PermissionDialog dialog;

  public PermissionDialogCancelListener(PermissionDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Passes the clicked view on, and onClick dispatches by its id.
   */
  @Override
  public final void a(View view) {
    dialog.onClick(view);
  }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import z0.b_2;

public final class UpdateDialogSureListener extends b_2 {
  public final NewUpdateDialog dialog;

  public UpdateDialogSureListener(NewUpdateDialog dialog) {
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

package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import z0.b_2;

public final class ImageDialogClickListener extends b_2 {
  public final ImageDialog dialog;

  public ImageDialogClickListener(ImageDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Forwards every click to the dialog's confirm handler.
   */
  @Override
  public final void a(View view) {
    dialog.onViewClicked();
  }
}

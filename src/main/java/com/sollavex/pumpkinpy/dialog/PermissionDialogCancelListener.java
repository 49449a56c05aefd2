/*
 * Debounced listener for the permission dialog's cancel button. It passes the view to
 * PermissionDialog.onClick, which dismisses first and then calls onCancel.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PermissionDialogCancelListener extends DebouncingOnClickListener {
  public final PermissionDialog dialog;

  public PermissionDialogCancelListener(PermissionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}

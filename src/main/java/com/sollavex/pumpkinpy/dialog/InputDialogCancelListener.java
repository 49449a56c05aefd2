/*
 * Debounced click listener for the cancel button. It hands the view to InputDialog.onClick, which
 * tells the buttons apart by id.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InputDialogCancelListener extends DebouncingOnClickListener {
  public final InputDialog dialog;

  public InputDialogCancelListener(InputDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onClick(view);
  }
}

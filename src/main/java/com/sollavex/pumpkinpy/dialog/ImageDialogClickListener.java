/*
 * Click listener that the binder attaches to the confirm button. ButterKnife's debouncing base
 * drops rapid repeat clicks and forwards the rest to onViewClicked.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ImageDialogClickListener extends DebouncingOnClickListener {
  public final ImageDialog dialog;

  public ImageDialogClickListener(ImageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked();
  }
}

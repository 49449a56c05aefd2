/*
 * Binds PermissionDialog's content text view. It attaches listeners to the cancel and confirm
 * buttons, which have no fields of their own.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // These lookups are still required, so the layout must contain both ids or bind throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new PermissionDialogCancelListener(target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(new PermissionDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

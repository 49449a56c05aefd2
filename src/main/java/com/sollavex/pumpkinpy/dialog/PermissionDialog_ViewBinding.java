package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.c_2;

public class PermissionDialog_ViewBinding implements Unbinder {
  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    target.tvContent = c_2.a(c_2.b(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // These buttons are only wired for clicks and no field receives them, so the description names
    // just the method.
    view = c_2.b(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new PermissionDialogCancelListener(target));
    view = c_2.b(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(new PermissionDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

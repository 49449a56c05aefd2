package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.c_2;

public class InputDialog_ViewBinding implements Unbinder {
  /**
   * Cancel and confirm get separate listener objects. Both forward to the same onClick, which
   * tells them apart by view id.
   */
  public InputDialog_ViewBinding(InputDialog target, View source) {
    target.tvTitle = c_2.a(c_2.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = c_2.a(c_2.b(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    view = c_2.b(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = c_2.a(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view.setOnClickListener(new InputDialogCancelListener(target));
    view = c_2.b(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = c_2.a(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new InputDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.c_2;

public class RemindDialog_ViewBinding implements Unbinder {
  public RemindDialog_ViewBinding(RemindDialog target, View source) {
    target.tvTitle = c_2.a(c_2.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = c_2.a(c_2.b(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // view is reused for the cancel button and then the confirm button. Each click listener
    // forwards to the shared onClick, which tells them apart by id.
    view = c_2.b(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = c_2.a(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view.setOnClickListener(new RemindDialogCancelListener(target));
    view = c_2.b(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = c_2.a(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new RemindDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

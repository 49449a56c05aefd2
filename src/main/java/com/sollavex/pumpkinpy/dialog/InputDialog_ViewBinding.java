/*
 * Fills InputDialog's four view fields from the inflated layout. It gives cancel and confirm
 * separate debounced listeners, and both of them route into onClick.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class InputDialog_ViewBinding implements Unbinder {
  public InputDialog_ViewBinding(InputDialog target, View source) {
    // Every lookup is required: a missing id or a wrong view type throws IllegalStateException
    // during ButterKnife.bind. The layout must therefore contain all four views.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.castView(Utils.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view.setOnClickListener(new InputDialogCancelListener(target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new InputDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

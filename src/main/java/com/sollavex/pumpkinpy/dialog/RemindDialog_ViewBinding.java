/*
 * Fills RemindDialog's title, message, cancel and confirm fields from the inflated layout. It
 * attaches a debounced listener to each button, and both call onClick.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class RemindDialog_ViewBinding implements Unbinder {
  public RemindDialog_ViewBinding(RemindDialog target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Each button view is cast into its field and given its listener in turn. A missing id or
    // wrong type throws IllegalStateException during bind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view.setOnClickListener(new RemindDialogCancelListener(target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new RemindDialogSureListener(target));
  }

  @Override
  public void unbind() {
  }
}

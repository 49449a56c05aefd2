package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ZanShangActivity_ViewBinding implements Unbinder {
  /**
   * Same wiring as the web page binding, plus llPublicTitle. Only the back row gets a click
   * listener.
   */
  public ZanShangActivity_ViewBinding(ZanShangActivity target, View source) {
    View view = Utils.findRequiredView(source, 2131231052, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, 2131231052, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new ZanShangActivity_ViewBinding$ClickListener(target));
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, 2131231463, "field 'tvRightBtn'"), 2131231463, "field 'tvRightBtn'", TextView.class);
    target.llPublicTitle = Utils.castView(Utils.findRequiredView(source, 2131231093, "field 'llPublicTitle'"), 2131231093, "field 'llPublicTitle'", LinearLayout.class);
  }

  /**
   * Does nothing. The views and the listener stay attached.
   */
  @Override
  public void unbind() {
  }
}

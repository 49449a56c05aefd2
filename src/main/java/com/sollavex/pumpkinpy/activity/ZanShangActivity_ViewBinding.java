/*
 * Fills ZanShangActivity's four bound view fields from source when ButterKnife.bind(this) runs in
 * onCreate. It throws with the quoted description when a view is missing or has another class. The
 * back row is looked up once, stored in llBack and given the click listener that calls onClick.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ZanShangActivity_ViewBinding implements Unbinder {
  public ZanShangActivity_ViewBinding(ZanShangActivity target, View source) {
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new ZanShangActivity_ViewBinding$ClickListener(target));
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.llPublicTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_public_title, "field 'llPublicTitle'"), R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

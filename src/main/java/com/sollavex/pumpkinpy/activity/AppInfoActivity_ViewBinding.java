/*
 * Binds AppInfoActivity's seven annotated views by finding each one under the root, casting it and
 * storing it on the activity. Five of them, back and the four rows, also get a debouncing listener
 * that forwards the clicked view to target.onClick. These five match the ids in the activity's
 * @OnClick list. A missing or wrongly typed view makes the constructor throw, leaving every later
 * field unset.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.sollavex.pumpkinpy.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AppInfoActivity_ViewBinding implements Unbinder {
  public AppInfoActivity_ViewBinding(final AppInfoActivity target, final View source) {
    View view;
    // The description names both the field and the method, so a failure message shows that either
    // binding is broken by a missing ll_back.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The debouncing listener lets only one of several rapid taps through, which stops a double
    // tap from starting two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // title and tvRightBtn are fields only; onCreate sets the text and visibility after binding.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // Each row repeats one pattern: look up once, store the cast view, then attach the listener
    // before the shared view variable is overwritten by the next lookup.
    view = Utils.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo' and method 'onClick'");
    target.llBaseInfo = Utils.castView(view, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_record, "field 'llUseRecord' and method 'onClick'");
    target.llUseRecord = Utils.castView(view, R.id.ll_use_record, "field 'llUseRecord'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_read, "field 'llDeviceRead' and method 'onClick'");
    target.llDeviceRead = Utils.castView(view, R.id.ll_device_read, "field 'llDeviceRead'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_info, "field 'llDeviceInfo' and method 'onClick'");
    target.llDeviceInfo = Utils.castView(view, R.id.ll_device_info, "field 'llDeviceInfo'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Every listener passes the view, so the activity's switch on v.getId() decides which
        // type, if any, is started.
        target.onClick(v);
      }
    });
  }

  /** The views stay bound: nothing is released. */
  @Override
  public void unbind() {
  }
}

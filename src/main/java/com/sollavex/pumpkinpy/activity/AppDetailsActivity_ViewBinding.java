/*
 * Wires the AppDetailsActivity layout to that activity. One constructor finds each required view
 * under the given root, casts it to the declared widget type and stores it in the matching target
 * field. It then attaches debouncing click listeners, and all fourteen of them forward to the
 * single target.onClick(View), passing the clicked view along. All work happens in the
 * constructor, so the target's fields are unset until it returns. They must also be reachable from
 * this package, because they are assigned directly.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.sollavex.pumpkinpy.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Built for one target and one root view; it keeps no state of its own after the constructor
 * finishes.
 */
public class AppDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The layout under source must contain every id listed here. For a missing id findRequiredView
   * throws, and for a view of another type castView throws, each with the quoted description in
   * the message. Binding stops at the first failure, so every field after it stays unset.
   */
  public AppDetailsActivity_ViewBinding(final AppDetailsActivity target, final View source) {
    View view;
    // ll_back is both a field and a click target, so the view found once here is reused for the
    // cast and for the listener instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The debouncing listener drops a second click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // target is final so the anonymous listener can capture it. The listener holds that
        // reference for as long as the view keeps the listener.
        target.onClick(v);
      }
    });
    // title and tvRightBtn are bound as fields only; no listener is attached to them.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    // The *Info rows are bound as fields only. Clicks are wired to the separate ids further down,
    // such as ll_phone rather than ll_phone_info, so a click handler cannot tell these views apart
    // by their field.
    target.llBaseInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'"), R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.llUseRecord = Utils.castView(Utils.findRequiredView(source, R.id.ll_use_record, "field 'llUseRecord'"), R.id.ll_use_record, "field 'llUseRecord'", LinearLayout.class);
    target.llDeviceRead = Utils.castView(Utils.findRequiredView(source, R.id.ll_device_read, "field 'llDeviceRead'"), R.id.ll_device_read, "field 'llDeviceRead'", LinearLayout.class);
    target.llDeviceInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_device_info, "field 'llDeviceInfo'"), R.id.ll_device_info, "field 'llDeviceInfo'", LinearLayout.class);
    target.llPhoneInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_phone_info, "field 'llPhoneInfo'"), R.id.ll_phone_info, "field 'llPhoneInfo'", LinearLayout.class);
    target.llThirdInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_third_info, "field 'llThirdInfo'"), R.id.ll_third_info, "field 'llThirdInfo'", LinearLayout.class);
    target.llWorkInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_work_info, "field 'llWorkInfo'"), R.id.ll_work_info, "field 'llWorkInfo'", LinearLayout.class);
    target.llOrderInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'"), R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llClipBoardInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_clip_board_info, "field 'llClipBoardInfo'"), R.id.ll_clip_board_info, "field 'llClipBoardInfo'", LinearLayout.class);
    target.llModelInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_model_info, "field 'llModelInfo'"), R.id.ll_model_info, "field 'llModelInfo'", LinearLayout.class);
    target.llBrandInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_brand_info, "field 'llBrandInfo'"), R.id.ll_brand_info, "field 'llBrandInfo'", LinearLayout.class);
    target.llSystemInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_system_info, "field 'llSystemInfo'"), R.id.ll_system_info, "field 'llSystemInfo'", LinearLayout.class);
    target.llOaidInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_oaid_info, "field 'llOaidInfo'"), R.id.ll_oaid_info, "field 'llOaidInfo'", LinearLayout.class);
    target.llAndroididInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_androidid_info, "field 'llAndroididInfo'"), R.id.ll_androidid_info, "field 'llAndroididInfo'", LinearLayout.class);
    target.llMacInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_mac_info, "field 'llMacInfo'"), R.id.ll_mac_info, "field 'llMacInfo'", LinearLayout.class);
    target.llIpInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_ip_info, "field 'llIpInfo'"), R.id.ll_ip_info, "field 'llIpInfo'", LinearLayout.class);
    target.llInstallInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_install_info, "field 'llInstallInfo'"), R.id.ll_install_info, "field 'llInstallInfo'", LinearLayout.class);
    // The *Num TextViews are bound as fields only, with no listeners.
    target.tvPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvThirdNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_third_num, "field 'tvThirdNum'"), R.id.tv_third_num, "field 'tvThirdNum'", TextView.class);
    // The layout id here is tv_clipboard_num while the field is tvClipBoardNum, so renaming the id
    // in the layout means changing the R.id reference on this line, not just matching the field
    // name.
    target.tvClipBoardNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_clipboard_num, "field 'tvClipBoardNum'"), R.id.tv_clipboard_num, "field 'tvClipBoardNum'", TextView.class);
    target.tvModelNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_model_num, "field 'tvModelNum'"), R.id.tv_model_num, "field 'tvModelNum'", TextView.class);
    target.tvBrandNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_brand_num, "field 'tvBrandNum'"), R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    target.tvSystemNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_system_num, "field 'tvSystemNum'"), R.id.tv_system_num, "field 'tvSystemNum'", TextView.class);
    target.tvOaidNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_oaid_num, "field 'tvOaidNum'"), R.id.tv_oaid_num, "field 'tvOaidNum'", TextView.class);
    target.tvAndroididNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_androidid_num, "field 'tvAndroididNum'"), R.id.tv_androidid_num, "field 'tvAndroididNum'", TextView.class);
    target.tvMacNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_mac_num, "field 'tvMacNum'"), R.id.tv_mac_num, "field 'tvMacNum'", TextView.class);
    target.tvIpNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_ip_num, "field 'tvIpNum'"), R.id.tv_ip_num, "field 'tvIpNum'", TextView.class);
    target.tvInstallNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_install_num, "field 'tvInstallNum'"), R.id.tv_install_num, "field 'tvInstallNum'", TextView.class);
    // Click targets that have no bound field
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    // The shared view variable is overwritten by every lookup, so each listener has to be attached
    // right after its own findRequiredView and before the next assignment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Every click row sends the view itself, so onClick must tell the rows apart by the view
        // or its id, not by which listener fired.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_third, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clip_board, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oaid, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_androidid, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mac, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_install is the last click row. A new clickable row needs its own lookup-and-listener pair
    // like these, plus an id in the layout, or construction throws.
    view = Utils.findRequiredView(source, R.id.ll_install, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /** The views stay bound: nothing is released. */
  @Override
  public void unbind() {
  }
}

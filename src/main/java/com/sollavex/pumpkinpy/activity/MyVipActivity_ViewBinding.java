/*
 * Binds the views of a VIP purchase screen to the fields of a MyVipActivity and routes their taps
 * to it. The constructor looks up each view in `source` by resource ID, checks that it is present
 * and of the declared widget type, and stores it in the matching field of `target`. Seven of the
 * views (back, user row, two payment rows, rules row, coupon selector and confirm button) also get
 * a debouncing listener that forwards the tapped view to `target.onClick`. That method then has to
 * tell the tapped views apart by their IDs.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns `target`'s fields directly, so those fields must be visible from this class, meaning
 * package-private or wider.
 */
public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Builds every binding eagerly in one pass. If any listed ID is absent from `source` or has the
   * wrong widget type, the Butter Knife helpers throw, and fields bound earlier in this
   * constructor stay set.
   */
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to the same object that was just cast and stored.
    View view;
    // The description string only feeds the exception message that `findRequiredView` throws when
    // the ID is missing. It has no effect on the lookup.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that arrives too soon after another debounced click,
    // so repeated taps do not call `onClick` several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Plain field bindings use one chained lookup and cast, because no listener needs the
    // intermediate view.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvUserType = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'"), R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvVipTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_tips, "field 'tvVipTips'"), R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    target.tvVipTimes = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_times, "field 'tvVipTimes'"), R.id.tv_vip_times, "field 'tvVipTimes'", TextView.class);
    // The user row is both stored and made clickable, and its taps reach the same shared `onClick`
    // as the back button.
    view = Utils.findRequiredView(source, R.id.relative_user, "field 'relativeUser' and method 'onClick'");
    target.relativeUser = Utils.castView(view, R.id.relative_user, "field 'relativeUser'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.relativeHead = Utils.castView(Utils.findRequiredView(source, R.id.relative_head, "field 'relativeHead'"), R.id.relative_head, "field 'relativeHead'", RelativeLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBuyTips = Utils.castView(Utils.findRequiredView(source, R.id.rl_buy_tips, "field 'rlBuyTips'"), R.id.rl_buy_tips, "field 'rlBuyTips'", RelativeLayout.class);
    target.linearPayRow = Utils.castView(Utils.findRequiredView(source, R.id.linear_pay_row, "field 'linearPayRow'"), R.id.linear_pay_row, "field 'linearPayRow'", LinearLayout.class);
    target.imgWxPay = Utils.castView(Utils.findRequiredView(source, R.id.img_wx_pay, "field 'imgWxPay'"), R.id.img_wx_pay, "field 'imgWxPay'", ImageView.class);
    // Each payment row (`linear_wx_pay`, `linear_ali_pay`) is clickable as a whole, while its icon
    // (`imgWxPay`, `imgAliPay`) is bound only as a field and has no listener of its own.
    view = Utils.findRequiredView(source, R.id.linear_wx_pay, "field 'linearWxPay' and method 'onClick'");
    target.linearWxPay = Utils.castView(view, R.id.linear_wx_pay, "field 'linearWxPay'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.imgAliPay = Utils.castView(Utils.findRequiredView(source, R.id.img_ali_pay, "field 'imgAliPay'"), R.id.img_ali_pay, "field 'imgAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_ali_pay, "field 'linearAliPay' and method 'onClick'");
    target.linearAliPay = Utils.castView(view, R.id.linear_ali_pay, "field 'linearAliPay'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvYhqdesp = Utils.castView(Utils.findRequiredView(source, R.id.tv_yhqdesp, "field 'tvYhqdesp'"), R.id.tv_yhqdesp, "field 'tvYhqdesp'", TextView.class);
    target.tvCouponType = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvTimeDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_day, "field 'tvTimeDay'"), R.id.tv_time_day, "field 'tvTimeDay'", TextView.class);
    target.tvTimeHour = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'"), R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMin = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_min, "field 'tvTimeMin'"), R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSec = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_sec, "field 'tvTimeSec'"), R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
    target.imgRules = Utils.castView(Utils.findRequiredView(source, R.id.img_rules, "field 'imgRules'"), R.id.img_rules, "field 'imgRules'", ImageView.class);
    // Taps on the rules row go to `onClick`, while its icon `imgRules` is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_rules, "field 'linearRules' and method 'onClick'");
    target.linearRules = Utils.castView(view, R.id.linear_rules, "field 'linearRules'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.linearTimer = Utils.castView(Utils.findRequiredView(source, R.id.linear_timer, "field 'linearTimer'"), R.id.linear_timer, "field 'linearTimer'", LinearLayout.class);
    target.tvCouponMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'"), R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The coupon selector image is clickable, unlike the other ImageViews bound here.
    view = Utils.findRequiredView(source, R.id.img_select_coupon, "field 'imgSelectCoupon' and method 'onClick'");
    target.imgSelectCoupon = Utils.castView(view, R.id.img_select_coupon, "field 'imgSelectCoupon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvRulesDetail = Utils.castView(Utils.findRequiredView(source, R.id.tv_rules_detail, "field 'tvRulesDetail'"), R.id.tv_rules_detail, "field 'tvRulesDetail'", TextView.class);
    target.linearCoupons = Utils.castView(Utils.findRequiredView(source, R.id.linear_coupons, "field 'linearCoupons'"), R.id.linear_coupons, "field 'linearCoupons'", LinearLayout.class);
    target.tvTips3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips3, "field 'tvTips3'"), R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvTips1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips1, "field 'tvTips1'"), R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_tips2, "field 'tvTips2'"), R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    // The layout ID `tv_totalprice_show` does not match the field name `tvTotalPrice`, so a rename
    // on either side needs this line updated by hand.
    target.tvTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_totalprice_show, "field 'tvTotalPrice'"), R.id.tv_totalprice_show, "field 'tvTotalPrice'", TextView.class);
    target.tvCouponPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'"), R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    // The confirm button forwards to the same `onClick` as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This is the last binding. `target` is fully populated only once the constructor reaches this
    // point.
    target.linearBottom = Utils.castView(Utils.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'"), R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  /**
   * Neither clears `target`'s fields nor removes the listeners set in the constructor.
   */
  @Override
  public void unbind() {
  }
}

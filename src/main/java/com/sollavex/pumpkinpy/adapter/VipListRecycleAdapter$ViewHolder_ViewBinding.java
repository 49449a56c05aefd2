/*
 * Fills the eight view fields of a VIP price row holder. Each step finds a required view by id,
 * casts it to its widget type, such as TextView or RelativeLayout, and assigns it; binding fails
 * if the layout lacks the view. It runs inside the holder's ButterKnife.bind call, so the fields
 * are set before the adapter binds any data. unbind is empty, so the references stay on the
 * holder.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sollavex.pumpkinpy.R;

public class VipListRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VipListRecycleAdapter$ViewHolder_ViewBinding(VipListRecycleAdapter.ViewHolder target, View source) {
        target.tvOneMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_one_month, "field 'tvOneMonth'"), R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
        target.tvPriceIcon = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_icon, "field 'tvPriceIcon'"), R.id.tv_price_icon, "field 'tvPriceIcon'", TextView.class);
        target.tvOneDiscountPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_one_discount_price, "field 'tvOneDiscountPrice'"), R.id.tv_one_discount_price, "field 'tvOneDiscountPrice'", TextView.class);
        target.llPrice = Utils.castView(Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvOneOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_one_original_price, "field 'tvOneOriginalPrice'"), R.id.tv_one_original_price, "field 'tvOneOriginalPrice'", TextView.class);
        target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.rlOneMonth = Utils.castView(Utils.findRequiredView(source, R.id.rl_one_month, "field 'rlOneMonth'"), R.id.rl_one_month, "field 'rlOneMonth'", RelativeLayout.class);
        // rlTopSelectTips is the badge that the adapter shows only for plans of 1800 days or more.
        target.rlTopSelectTips = Utils.castView(Utils.findRequiredView(source, R.id.rl_top_select_tips, "field 'rlTopSelectTips'"), R.id.rl_top_select_tips, "field 'rlTopSelectTips'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

}

/*
 * Lists bill rows with the order name, the amount shown with a leading minus, the time, and a
 * refund note chosen from the status string.
 */
package com.sollavex.pumpkinpy.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.bean.BillCashResponse;
import com.sollavex.pumpkinpy.R;

public class OrderRefundAdapter extends BaseQuickAdapter<BillCashResponse.BillCashBean, BaseViewHolder> {
    public OrderRefundAdapter() {
        super(R.layout.item_order_refund);
    }

    @Override
    public void convert(BaseViewHolder helper, BillCashResponse.BillCashBean item) {
        helper.setText(R.id.tv_order_name, item.getOrdername());
        helper.setText(R.id.tv_price, "-" + item.getRmb());
        helper.setText(R.id.tv_time, item.getCtime());
        String refundje = item.getRefundje();
        // Status "4" shows a full-refund note. Status "1" with a non-empty refundje shows the
        // amount, so refundje "12.5" gives 已退款12.5元. Status "3" shows a pending note. Anything
        // else, including "1" without an amount, hides tv_refund so recycled rows are cleared.
        if ("4".equals(item.getStatus())) {
            helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refund, "已全额退款");
        } else if ("1".equals(item.getStatus()) && !TextUtils.isEmpty(refundje)) {
            helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refund, "已退款" + refundje + "元");
        } else if ("3".equals(item.getStatus())) {
            helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refund, "退款中");
        } else {
            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
        }
    }
}

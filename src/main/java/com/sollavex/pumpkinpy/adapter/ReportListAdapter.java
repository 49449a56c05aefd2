/*
 * Lists report tags in item_report_list rows, binding each item's btagname as the row's only text.
 */
package com.sollavex.pumpkinpy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.bean.ReportResponse;
import com.sollavex.pumpkinpy.R;

public class ReportListAdapter extends BaseQuickAdapter<ReportResponse, BaseViewHolder> {

    public ReportListAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportResponse item) {
        helper.setText(R.id.tv_report, item.getBtagname());
    }
}

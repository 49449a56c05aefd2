package com.sollavex.pumpkinpy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.bean.ReportResponse;

/**
 * Each row shows only the item's btag name, in the layout given to the super constructor.
 */
public class ReportListAdapter extends BaseQuickAdapter<ReportResponse, BaseViewHolder> {

    public ReportListAdapter() {
        super(2131427498);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportResponse item) {
        helper.setText(2131231462, item.getBtagname());
    }
}

/*
 * Binds each ReportTagBean to one tag chip from item_tag, showing its tag name and styling it by
 * its selected flag.
 */
package com.sollavex.pumpkinpy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.ReportTagBean;

public class ReportTagAdapter extends BaseQuickAdapter {

    public ReportTagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ReportTagBean bean = (ReportTagBean) item;
        int res = R.id.tv_tag_name;
        helper.setText(res, bean.getStagname());
        // Both branches set the color and the background, so a recycled chip never keeps the style
        // of the tag it showed before. Selected uses the primary color with the blue rounded
        // background, and unselected uses the grey color with the plain one.
        if (bean.isSelected()){
            helper.setTextColor(res,getContext().getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundResource(res, R.drawable.bg_round_corner_mainpage_style_blue);
        }else {
            helper.setTextColor(res,getContext().getResources().getColor(R.color.color_7f7f7f));
            helper.setBackgroundResource(res, R.drawable.bg_round_corner_mainpage_style);
        }

    }


}

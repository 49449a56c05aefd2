package com.sollavex.pumpkinpy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ReportTagBean;

/**
 * Rows of report tags with an icon and a name.
 */
public class QuestionAdapter extends BaseQuickAdapter<ReportTagBean, BaseViewHolder> {
    public QuestionAdapter() {
        super(2131427496);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportTagBean item) {
        // A null or empty icon uses a local image set directly, so Glide is not called with no
        // source.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(BaseApplication.appContext).load(item.getIcon()).placeholder(2131558400).error(2131558400).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(2131231014));
        } else {
            helper.setImageResource(2131231014, 2131165374);
        }
        helper.setText(2131231457, item.getStagname());
    }
}

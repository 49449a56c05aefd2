/*
 * Lists question tags, each with an icon and its stagname label.
 */
package com.sollavex.pumpkinpy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.R;

public class QuestionAdapter extends BaseQuickAdapter<ReportTagBean, BaseViewHolder> {
    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportTagBean item) {
        // A non-empty icon URL is loaded with ask_icon_default as placeholder and error image. A
        // null or empty one sets question_tag_default directly, which also replaces any image a
        // recycled row still held.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(BaseApplication.appContext).load(item.getIcon()).placeholder(R.mipmap.ask_icon_default).error(R.mipmap.ask_icon_default).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_question));
        } else {
            helper.setImageResource(R.id.iv_question, R.drawable.question_tag_default);
        }
        helper.setText(R.id.tv_question, item.getStagname());
    }
}

package com.sollavex.pumpkinpy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.base.BaseApplication;

/**
 * Grid of picture strings, each passed to Glide as its source, with one resource for placeholder
 * and error.
 */
public class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionPicAdapter() {
        super(2131427497);
        // Taps on this child go to the adapter's child click listener.
        addChildClickViewIds(2131231003);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        Glide.with(BaseApplication.appContext).load(item).placeholder(2131165329).error(2131165329).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(2131231011));
    }
}

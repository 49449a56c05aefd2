/*
 * Shows picked question pictures from string sources, each loaded through Glide into iv_image.
 */
package com.sollavex.pumpkinpy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.R;

public class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionPicAdapter() {
        super(R.layout.item_question_pic);
        // Taps on a picture's delete icon go to the adapter's child click listener rather than the
        // item click listener.
        addChildClickViewIds(R.id.iv_delete_image);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // default_avatar shows while loading and when loading fails.
        Glide.with(BaseApplication.appContext).load(item).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_image));
    }
}

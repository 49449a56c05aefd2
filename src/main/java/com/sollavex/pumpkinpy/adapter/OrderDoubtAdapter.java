/*
 * Renders a refund conversation as two kinds of rows. Left-hand messages (type 1) show text only.
 * Right-hand messages (type 2) carry an avatar and show an image, a question card or a text
 * bubble. BaseMultiItemQuickAdapter picks each row's layout from the item's type through the
 * addItemType mappings, and convert fills that layout from the RefundMsgResponse.
 */
package com.sollavex.pumpkinpy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;

import java.util.List;
import com.sollavex.pumpkinpy.R;

public class OrderDoubtAdapter extends BaseMultiItemQuickAdapter {
    public OrderDoubtAdapter(List data) {
        super(data);
        // Items must implement the library's multi-item interface; a type of 1 or 2 selects one of
        // these two layouts.
        addItemType(1, R.layout.item_order_doubt_left);
        addItemType(2, R.layout.item_order_doubt_right);
        // The phone icon of every row goes to the child click listener.
        addChildClickViewIds(com.sollavex.pumpkinpy.R.id.iv_phone_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The raw cast requires every item to be a RefundMsgResponse.
        RefundMsgResponse msgResponse = (RefundMsgResponse) item;
        // Reads back the type that chose the layout, so the branch matches the inflated views; any
        // other type binds nothing.
        int viewType = getItemViewType(helper.getAdapterPosition());
        switch (viewType) {
            case 1:
                helper.setText(R.id.tv_message, msgResponse.getContent());
                break;
            case 2:
                // The right-hand avatar is always the bundled default_avatar, cut to a circle; the
                // branches below only show or hide it.
                Glide.with(BaseApplication.appContext).load(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_head));

                // With msgtype "2" the content string is the image source for iv_content. Each of
                // the three branches sets all five toggled views, so a recycled row keeps nothing
                // of the previous message's shape.
                if ("2".equals(msgResponse.getMsgtype())) {
                    helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_message).setVisibility(View.GONE);
                    helper.getView(R.id.cl_image).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl_question).setVisibility(View.GONE);
                    helper.getView(R.id.ll_card_question).setVisibility(View.GONE);
                    Glide.with(BaseApplication.appContext).load(msgResponse.getContent()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_content));
                } else {
                    helper.getView(R.id.cl_image).setVisibility(View.GONE);
                    // A non-empty stagid turns the row into a question card without avatar or
                    // bubble, labelled with stagname.
                    if (!TextUtils.isEmpty(msgResponse.getStagid())) {
                        helper.getView(R.id.iv_head).setVisibility(View.GONE);
                        helper.getView(R.id.tv_message).setVisibility(View.GONE);
                        helper.getView(R.id.cl_question).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_card_question).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_question, "咨询问题：" + msgResponse.getStagname());
                    } else {
                        helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_message).setVisibility(View.VISIBLE);
                        helper.getView(R.id.cl_question).setVisibility(View.GONE);
                        helper.getView(R.id.ll_card_question).setVisibility(View.GONE);
                        helper.setText(R.id.tv_message, msgResponse.getContent());
                    }
                }
                break;
        }
    }
}

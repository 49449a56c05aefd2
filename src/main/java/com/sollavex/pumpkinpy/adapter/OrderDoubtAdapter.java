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

/**
 * Two-layout list of refund messages; each item must be a RefundMsgResponse or the cast throws.
 */
public class OrderDoubtAdapter extends BaseMultiItemQuickAdapter {
    public OrderDoubtAdapter(List data) {
        super(data);
        // Item type 1 and type 2 each map to their own layout. Other types get no binding in
        // convert.
        addItemType(1, 2131427493);
        addItemType(2, 2131427494);
        // The phone icon of every row goes to the child click listener.
        addChildClickViewIds(com.sollavex.pumpkinpy.R.id.iv_phone_bg);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RefundMsgResponse msgResponse = (RefundMsgResponse) item;
        int viewType = getItemViewType(helper.getAdapterPosition());
        switch (viewType) {
            case 1:
                helper.setText(2131231423, msgResponse.getContent());
                break;
            case 2:
                // The avatar is reloaded from a fixed resource on every bind, before the branch
                // decides whether it is shown.
                Glide.with(BaseApplication.appContext).load(2131165329).placeholder(2131165329).error(2131165329).apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(2131231006));

                // The string compare also holds when msgtype is null. For type "2" the content is
                // loaded as an image source, not shown as text.
                if ("2".equals(msgResponse.getMsgtype())) {
                    helper.getView(2131231006).setVisibility(View.VISIBLE);
                    helper.getView(2131231423).setVisibility(View.GONE);
                    helper.getView(2131230840).setVisibility(View.VISIBLE);
                    helper.getView(2131230857).setVisibility(View.GONE);
                    helper.getView(2131231057).setVisibility(View.GONE);
                    Glide.with(BaseApplication.appContext).load(msgResponse.getContent()).placeholder(2131165329).error(2131165329).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(2131231001));
                } else {
                    // Each branch sets all the same views' visibility, since recycled rows keep
                    // the last bind's state.
                    helper.getView(2131230840).setVisibility(View.GONE);
                    // A non-empty stagid shows the question tag card, with stagname after the
                    // label. Otherwise the content is shown as plain text.
                    if (!TextUtils.isEmpty(msgResponse.getStagid())) {
                        helper.getView(2131231006).setVisibility(View.GONE);
                        helper.getView(2131231423).setVisibility(View.GONE);
                        helper.getView(2131230857).setVisibility(View.VISIBLE);
                        helper.getView(2131231057).setVisibility(View.VISIBLE);
                        helper.setText(2131231457, "咨询问题：" + msgResponse.getStagname());
                    } else {
                        helper.getView(2131231006).setVisibility(View.VISIBLE);
                        helper.getView(2131231423).setVisibility(View.VISIBLE);
                        helper.getView(2131230857).setVisibility(View.GONE);
                        helper.getView(2131231057).setVisibility(View.GONE);
                        helper.setText(2131231423, msgResponse.getContent());
                    }
                }
                break;
        }
    }
}

/*
 * Lists VIP price plans, turning each VipPriceModel into a row with a duration label, a discount
 * caption, a struck-through original price and the current price. selectedPosition marks which row
 * is drawn as selected. A tap writes the chosen plan, its price and the coupon decision into the
 * MyVipActivity held as listener, then redraws the list and the activity's totals.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.VipPriceModel;

import java.util.List;

public final class VipListRecycleAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VipPriceModel> priceList;
    /**
     * Starts at 0, so the first plan is drawn as selected before any tap.
     */
    public int selectedPosition;
    /**
     * Must be the MyVipActivity that owns this adapter, because onClick casts it to that type.
     */
    public OnVipItemClickListener listener;

    public interface OnVipItemClickListener {
    }

    public VipListRecycleAdapter(Context context, List<VipPriceModel> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;
        VipPriceModel model = priceList.get(position);

        String time = model.getTime();
        String pertype = model.getPertype();
        String per = model.getPer();
        String rmbshow = model.getRmbshow();
        String rmb = model.getRmb();
        // time is a count of days and must be numeric, or parseInt throws NumberFormatException.
        int enableDate = Integer.parseInt(time);
        // Reset on every bind because rows are recycled; without this, a reused lifetime row would
        // keep the badge.
        vh.rlTopSelectTips.setVisibility(View.INVISIBLE);
        String dateTypeText = "";
        // Under 30 shows days, under 1800 shows whole months by integer division, and anything
        // else shows lifetime. For example, "20" gives 20天, "45" gives 1个月, "90" gives 3个月, and
        // "1800" gives 终身 with the badge shown.
        if (enableDate < 30) {
            dateTypeText = enableDate + "天";
        } else if (enableDate < 1800) {
            dateTypeText = (enableDate / 30) + "个月";
        } else {

            vh.rlTopSelectTips.setVisibility(View.VISIBLE);
            dateTypeText = "终身";
        }

        // pertype "0" shows the discount text unchanged
        if ("1".equals(pertype)) {
            per = "限时" + per + "折";
        } else if ("2".equals(pertype)) {
            per = "仅" + per + "元/月";
        } else if (!"0".equals(pertype)) {
            per = "";
        }

        vh.tvDiscount.setText(per);
        vh.tvOneOriginalPrice.setPaintFlags(vh.tvOneOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vh.tvOneMonth.setText(dateTypeText);
        vh.tvOneOriginalPrice.setText("¥ " + rmbshow);
        vh.tvOneDiscountPrice.setText(rmb);
        // Only one position matches selectedPosition, so after notifyDataSetChanged exactly one
        // row is drawn as selected.
        if (selectedPosition == position) {
            vh.rlOneMonth.setSelected(true);
        } else {
            vh.rlOneMonth.setSelected(false);
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_vip_price, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return priceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_one_month)
        public TextView tvOneMonth;
        @BindView(R.id.tv_price_icon)
        public TextView tvPriceIcon;
        @BindView(R.id.tv_one_discount_price)
        public TextView tvOneDiscountPrice;
        @BindView(R.id.ll_price)
        public LinearLayout llPrice;
        @BindView(R.id.tv_one_original_price)
        public TextView tvOneOriginalPrice;
        @BindView(R.id.tv_discount)
        public TextView tvDiscount;
        @BindView(R.id.rl_one_month)
        public RelativeLayout rlOneMonth;
        @BindView(R.id.rl_top_select_tips)
        public RelativeLayout rlTopSelectTips;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                MyVipActivity activity = (MyVipActivity) VipListRecycleAdapter.this.listener;
                // Bounds are checked against the activity's vipPriceList, which must match
                // priceList for the tapped row to map to the right plan. NO_POSITION (-1) is
                // skipped.
                if (position >= 0 && position < activity.vipPriceList.size()) {
                    activity.payVipType = activity.vipPriceList.get(position).getViptype();
                    VipListRecycleAdapter adapter = activity.vipListAdapter;
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    activity.priceText = activity.vipPriceList.get(position).getRmb();
                    // rmb must parse as a double. basePrice is set before the total and the coupon
                    // flag because both use it. The total is basePrice minus couponAmount, so 30.0
                    // - 5.0 shows ¥25.0.
                    activity.basePrice = Double.parseDouble(activity.priceText);
                    activity.tvTotalPrice.setText("¥" + (activity.basePrice - activity.couponAmount));
                    activity.updateBuyTips();
                    activity.selectedIndex = position;
                    // A price equal to the threshold does not qualify for the coupon; only a
                    // strictly higher price does.
                    activity.useCoupon = activity.basePrice > activity.couponThreshold;
                    activity.refreshPriceDisplay();
                }
            }
        }
    }
}

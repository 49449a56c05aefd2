/*
 * Applies the VIP price list response to the VIP screen. With rc "0" and a model, it parses the
 * embedded jbviplist JSON and replaces the activity's price list when the parse yields entries. It
 * then picks the selected plan's type and price, shows the total after the coupon, and refreshes
 * the list and buy tips.
 */
package app.callback;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.VipPriceModel;
import com.sollavex.pumpkinpy.bean.v2model.QryUserJbVipListResponse;

import java.util.List;

public final class VipListConsumer implements io.reactivex.functions.Consumer {
    public final MyVipActivity activity;

    public VipListConsumer(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        QryUserJbVipListResponse resp = (QryUserJbVipListResponse) o;
        String status = resp.getRc();

        if ("0".equals(status)) {
            if (resp.getModel() != null) {
                QryUserJbVipListResponse.ModelBean bean = resp.getModel();
                String jbViplist = bean.getJbviplist();
                Gson gson = new Gson();
                List<VipPriceModel> list = gson.fromJson(jbViplist, new VipPriceListToken().getType());
                // A null or empty parse keeps the previous list, so an empty response does not
                // clear plans already shown.
                if (null != list && list.size() > 0) {
                    activity.vipPriceList.clear();
                    activity.vipPriceList.addAll(list);
                }

                if (activity.vipPriceList.size() > 0) {
                    // An out-of-range selection falls back to the first plan. For example,
                    // selectedIndex 4 with 3 plans uses entry 0 but leaves selectedIndex
                    // unchanged.
                    if (activity.selectedIndex < activity.vipPriceList.size()) {
                        activity.payVipType = activity.vipPriceList.get(activity.selectedIndex).getViptype();
                        activity.priceText = activity.vipPriceList.get(activity.selectedIndex).getRmb();
                        // rmb has to be a numeric string, since parseDouble throws
                        // NumberFormatException otherwise.
                        activity.basePrice = Double.parseDouble(activity.priceText);
                    } else {
                        activity.payVipType = activity.vipPriceList.get(0).getViptype();
                        activity.priceText = activity.vipPriceList.get(0).getRmb();
                        activity.basePrice = Double.parseDouble(activity.priceText);
                    }

                    // The total is a double subtraction appended to the currency sign: a base of
                    // 30.0 with a 5.0 coupon shows ¥25.0.
                    activity.tvTotalPrice.setText("¥" + (activity.basePrice - activity.couponAmount));
                }

                // The refresh runs whenever a model is present, even when no plans were available.
                activity.vipListAdapter.notifyDataSetChanged();
                activity.updateBuyTips();
            }
        }
    }
}

/*
 * Serves the refund-order list in two roles. As a LiveData Observer it shows an ErrorBean's
 * message through DataHelper. As the adapter's item click listener it opens the order details
 * screen for eligible rows.
 */
package app.callback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.OrderDetailsActivity;
import com.sollavex.pumpkinpy.activity.OrderRefundActivity;
import com.sollavex.pumpkinpy.bean.BillCashResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;

import json.scanner.DataHelper;

public final class OrderRefundItemClick implements Observer, com.chad.library.adapter.base.listener.OnItemClickListener {

    public final OrderRefundActivity activity;

    public OrderRefundItemClick(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object arg) {
        OrderRefundActivity activity = this.activity;
        ErrorBean bean = (ErrorBean) arg;
        DataHelper.showErrorMessage(activity, bean.getErrorMsg());
    }

    @Override
    public void onItemClick(BaseQuickAdapter arg, View arg1, int arg2) {
        OrderRefundActivity activity = this.activity;
        BillCashResponse.BillCashBean billCashBean = (BillCashResponse.BillCashBean) activity.refundAdapter.getItem(arg2);

        String refundje = billCashBean.getRefundje();//退单金额

        String status = billCashBean.getStatus();
        // Only rows with status "1" and no refund amount open details. Status "1" with refundje ""
        // opens; refundje "12.00", or status "2", does nothing.
        if ("1".equals(status) && TextUtils.isEmpty(refundje)) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", activity.phoneNum);
            // The whole bean is passed to the details screen as Gson JSON under billCashStr, next
            // to phoneNum.
            bundle.putString("billCashStr", new Gson().toJson(billCashBean));
            activity.startActivityWithExtras(OrderDetailsActivity.class, bundle);
        }
    }
}

/*
 * Observes refund-list data. Kind 0 applies a page of BillCashResponse results to the activity's
 * adapter, and any other kind only dismisses the shared loading indicator.
 */
package app.callback;

import androidx.lifecycle.Observer;
import com.sollavex.pumpkinpy.activity.OrderRefundActivity;
import com.sollavex.pumpkinpy.bean.BillCashResponse;
import java.util.List;
import json.scanner.DataHelper;

public final class OrderRefundObserver implements Observer {
    public final int kind;
    public final OrderRefundActivity activity;

    public OrderRefundObserver(OrderRefundActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object arg) {
        switch (kind) {
            case 0:
                OrderRefundActivity activity = this.activity;
                BillCashResponse response = (BillCashResponse) arg;
                if (response != null) {
                    // isLastPage is set before the empty check, so it changes even for a page with
                    // no items.
                    activity.isLastPage = response.isLastPage();

                    List<BillCashResponse.BillCashBean> list = response.getList();
                    if (list != null && !list.isEmpty()) {
                        // Page 1 replaces the adapter's data and later pages append: pageNum 2
                        // with ten items adds them after the first page's rows. An empty or null
                        // list leaves the adapter unchanged.
                        if (activity.pageNum == 1) {
                            activity.refundAdapter.setNewData(response.getList());
                        } else {
                            activity.refundAdapter.addData(response.getList());
                        }
                    }
                }
                break;
            default:
                DataHelper.dismissLoading();
                break;
        }
    }
}

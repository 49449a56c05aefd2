/*
 * Serves the report list screen in two roles: as a LiveData observer whose behaviour is fixed by
 * the mode given at construction, and as the list's item click handler. Clicking the refund entry
 * opens the refund screen with a phone number; any other entry is sent to the report form as JSON.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.OrderRefundActivity;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.activity.ReportListActivity;
import com.sollavex.pumpkinpy.bean.ReportResponse;
import com.sollavex.pumpkinpy.bean.ReportTagBean;

import java.util.List;

import androidx.lifecycle.Observer;
import json.scanner.DataHelper;

public final class ReportListListener implements Observer, com.chad.library.adapter.base.listener.OnItemClickListener {
    private final ReportListActivity activity;
    private final int mode;

    public ReportListListener(ReportListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Mode 0 carries the report list. Any other mode only ends the loading indicator and
        // ignores the value.
        switch (mode) {
            case 0: {
                List reportResponses = (List) o;
                // A null or empty list leaves the adapter's previous data in place.
                if (reportResponses != null && reportResponses.size() > 0) {
                    activity.adapter.setNewData(reportResponses);
                }
            }
            break;
            default: {
                DataHelper.dismissLoading();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportResponse response = (ReportResponse) adapter.getData().get(position);
        if ("我要退款".equals(response.getBtagname())) {
            // Takes the phone number from the first tag bean, and falls back to "" when the list
            // is null or empty or that number is null.
            String phoneNum = response.getList() != null && !response.getList().isEmpty()
                    && ((ReportTagBean) response.getList().get(0)).getPhonenum() != null
                    ? ((ReportTagBean) response.getList().get(0)).getPhonenum() : "";
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", phoneNum);
            activity.startActivityWithExtras(OrderRefundActivity.class, bundle);
        } else {
            // The whole entry is serialized by Gson into a string extra and passed along with the
            // screen's wkId and reportType.
            String reportStr = new Gson().toJson(response);
            Bundle bundle = new Bundle();
            bundle.putString("wkId", activity.wkId);
            bundle.putString("reportType", activity.reportType);
            bundle.putString("reportStr", reportStr);
            activity.startActivityWithExtras(ReportActivity.class, bundle);
        }
    }
}

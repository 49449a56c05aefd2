/*
 * Serves the report screen in two roles. As a Consumer, kind 0 handles the submit result, and any
 * other kind handles an error by closing the progress dialog and printing the trace. As an item
 * click listener it toggles a tag and rebuilds the list of selected tag ids.
 */
package app.callback;

import android.view.View;

import app.util.AppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class ReportTagClick implements Consumer, com.chad.library.adapter.base.listener.OnItemClickListener {

    public final int kind;
    public final ReportActivity activity;

    public ReportTagClick(ReportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 0:
                ReportActivity activity = this.activity;
                ResultV2 result = (ResultV2) arg;

                // Only rc 0 acts, with a success toast and finish; other rc values leave the
                // screen as it is.
                if (result.getRc() == 0) {
                    AppUtil.showToast("举报成功");
                    activity.finish();
                }
                break;
            default:
                BaseActivity activity1 = this.activity;
                Throwable error = (Throwable) arg;
                activity1.dismissProgressDialog();
                error.printStackTrace();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportActivity activity = this.activity;
        final ReportTagBean bean = (ReportTagBean) adapter.getData().get(position);
        boolean isSelected = bean.isSelected();
        if (isSelected) {
            bean.setSelected(false);
        } else {
            bean.setSelected(true);
        }
        // The selection list is rebuilt from activity.tags on each click rather than edited, so
        // its ids keep tag order without duplicates. With B selected, tapping C gives [B, C], and
        // tapping B again then gives [C].
        activity.selectedTags = new ArrayList<>();
        for (int i = 0; i < activity.tags.size(); i++) {
            if (activity.tags.get(i).isSelected()) {
                activity.selectedTags.add(activity.tags.get(i).getStagid());
            }
        }
        adapter.notifyDataSetChanged();
    }
}

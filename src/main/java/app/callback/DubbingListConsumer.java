/*
 * Handles the speaker list response for the dubbing player. On success it drops four named
 * categories, appends the remaining entries to the activity's speakerList, refreshes the tab
 * adapter, and loads the entries for one tab. A nonzero code or a missing model is passed to
 * AppUtil.redirectToLogin along with that code.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtil;

public final class DubbingListConsumer implements io.reactivex.functions.Consumer {
    public final DubbingPlayerActivity activity;

    public DubbingListConsumer(DubbingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ResultV2<QryTtsZhuboResponse> resp = (ResultV2<QryTtsZhuboResponse>) o;
        // The progress dialog closes before the result is checked, so it also goes away on failure
        // codes.
        activity.dismissProgressDialog();

        int responseCode = resp.getRc();
        QryTtsZhuboResponse model = resp.getModel();
        if (responseCode == 0 && model != null) {
            // 更新主播数据
            List<QryTtsZhuboResponse.TtsZhuboAllListBean> bean = model.getTtsZhuboAllList();
            List<QryTtsZhuboResponse.TtsZhuboAllListBean> newBean = new ArrayList<>();
            // A null category name passes the filter, because equals called on a literal returns
            // false for null.
            for (QryTtsZhuboResponse.TtsZhuboAllListBean item : bean) {
                String catName = item.getCatname();
                if (!"金牌主播".equals(catName)
                        && !"优质主播".equals(catName)
                        && !"情绪主播".equals(catName)
                        && !"超级主播".equals(catName)) {
                    newBean.add(item);
                }
            }
            // Entries are appended rather than replacing existing ones, so a second successful
            // response adds to the tabs already shown.
            activity.speakerList.addAll(newBean);
            activity.tabAdapter.notifyDataSetChanged();

            if (activity.speakerList.size() > 0) {
                // A saved tab is restored only when it is above 0 and in range. Position 3 with 5
                // speakers selects tab 3; position 0 or 7 falls back to loading tab 0 without
                // setting selectedIndex.
                if (activity.speakerPosition > 0 &&
                        activity.speakerPosition < activity.speakerList.size()) {
                    activity.tabAdapter.selectedIndex = activity.speakerPosition;
                    activity.tabAdapter.notifyDataSetChanged();
                    activity.loadZhuboList(activity.speakerPosition);
                } else {
                    activity.loadZhuboList(0);
                }
            }
        } else {
            AppUtil.redirectToLogin(activity, responseCode);
        }
    }
}

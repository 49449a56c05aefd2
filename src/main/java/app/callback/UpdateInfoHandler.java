/*
 * Shows or hides the settings screen's update entry based on the update-info result, and stores
 * the download URL on the activity when the result is good.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import com.sollavex.pumpkinpy.activity.SettingActivity;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.UpdateInfoResponse;

import io.reactivex.functions.Consumer;

public final class UpdateInfoHandler implements Consumer {
    private final SettingActivity activity;

    public UpdateInfoHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultV2 result = (ResultV2) o;
        int rc = result.getRc();
        UpdateInfoResponse model = (UpdateInfoResponse) result.getModel();
        if (rc == 0&&model!=null) {
            String update = model.getUptype();
            // Stored before the check, so the URL stays set even when the entry ends up hidden.
            activity.updateUrl = model.getApkurl();// 更新地址
            String updateContent = model.getDespimgurl();
            // All three fields must be non-empty. For example, if uptype and apkurl are present
            // but despimgurl is empty, the entry is hidden.
            if (!TextUtils.isEmpty(update) && !TextUtils.isEmpty(activity.updateUrl)
                    && !TextUtils.isEmpty(updateContent))
                activity.tvUpdate.setVisibility(View.VISIBLE);
            else
                activity.tvUpdate.setVisibility(View.GONE);
        } else {
            activity.tvUpdate.setVisibility(View.GONE);
        }
    }
}

/*
 * Handles taps on the report screen's image grid. Only the last child acts as the add button.
 * Unless exactly four images are held, it opens the image picker when legacy storage access is
 * available, or first requests storage permission.
 */
package app.callback;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtil;
import com.sollavex.pumpkinpy.activity.ReportActivity;

public final class ReportItemClick implements AdapterView.OnItemClickListener {

    public final ReportActivity activity;

    public ReportItemClick(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportActivity activity = this.activity;
        if (position == parent.getChildCount() - 1) {
            if (activity.compressedPaths.size() != 4) {
                if (AppUtil.hasLegacyStorageAccess(activity)) {
                    activity.pickImages();
                } else {
                    activity.getStoragePermissions(new ReportActivityCallback(activity));
                }
            }
        }
    }
}

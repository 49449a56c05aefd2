/*
 * Permission callback for the report screen that opens image picking through
 * ReportActivity.pickImages once the permission is granted.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;

public final class ReportActivityCallback implements BaseActivity.PermissionCallback {
    private final ReportActivity activity;

    public ReportActivityCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.pickImages();
    }
}

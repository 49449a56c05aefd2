/*
 * Storage-settings dialog listener for a BaseStorageFragment. Closing does nothing, and going to
 * settings opens the system app-details screen for the package of the fragment's host activity.
 */
package app.examine;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.sensitive.StorageSettingsDialog;

public final class SettingsOpener implements StorageSettingsDialog.OnChoiceListener {
    public final BaseStorageFragment fragment;

    public SettingsOpener(BaseStorageFragment fragment) {
        this.fragment = fragment;
    }
    //为确定按钮
    @Override
    public void onClose() {

    }
    //显示取消
    @Override
    public void onGoSettings() {
        //点击 跳转到当前App管理页
        BaseStorageFragment target = fragment;
        String tag = BaseStorageFragment.TAG;
        Intent accessIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fragment.activity is only set in onAttach, so the fragment must be attached. A failure
        // from startActivity is printed and ignored.
        Uri uri = Uri.fromParts("package", target.activity.getPackageName(), null);
        accessIntent.setData(uri);
        try {
            target.startActivity(accessIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

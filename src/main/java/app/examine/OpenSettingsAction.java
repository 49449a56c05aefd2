/*
 * Storage-settings dialog listener tied to a BaseActivity. Closing does nothing, and going to
 * settings opens the system app-details page for this package.
 */
package app.examine;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.sensitive.StorageSettingsDialog;

import com.sollavex.pumpkinpy.basenew.BaseActivity;

/**
 * 文件名：OpenSettingsAction
 * 描   述:
 * 确定或取消
 */
public final class OpenSettingsAction implements StorageSettingsDialog.OnChoiceListener {
    public final BaseActivity activity;

    public OpenSettingsAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
    }

    /**
     * 跳转app设置页面
     */

    @Override
    public void onGoSettings() {
        BaseActivity target = activity;
        int flag = BaseActivity.defaultFlag;
        Intent accessIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds the package:<name> URI that the details screen uses to choose which app to show.
        Uri uri = Uri.fromParts("package", target.getPackageName(), null);
        accessIntent.setData(uri);
        try {
            // If no activity handles the intent, the exception is printed and the tap does
            // nothing.
            target.startActivity(accessIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

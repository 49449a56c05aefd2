/*
 * Storage-settings dialog listener tied to a BaseActivity. Closing the dialog does nothing.
 * Choosing settings passes that activity to BaseActivity.requestAllFilesAccess.
 */
package app.examine;

import app.sensitive.StorageSettingsDialog;

import com.sollavex.pumpkinpy.basenew.BaseActivity;

/**
 * 文件名：ActivityCallback
 * 描   述:
 * 设置弹窗确定
 *
 */
public final class ActivityCallback implements StorageSettingsDialog.OnChoiceListener {

    public final BaseActivity activity;

    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onGoSettings() {
        BaseActivity.requestAllFilesAccess(activity);
    }
}

package app.examine;

import app.sensitive.AgreementDialog2;

import com.sollavex.pumpkinpy.basenew.BaseActivity;

/**
 * 文件名：ActivityCallback
 * 描   述:
 * 设置弹窗确定
 *
 */
public final class ActivityCallback implements AgreementDialog2.OnAgreementListener {

    public final BaseActivity activity;

    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm does nothing.
     */
    @Override
    public void onConfirm() {

    }

    /**
     * Cancel hands the activity to BaseActivity.requestAllFilesAccess.
     */
    @Override
    public void onCancel() {
        BaseActivity.requestAllFilesAccess(activity);
    }
}

/*
 * Storage-permission dialog listener tied to a BaseActivity, reading that activity's activity and
 * storagePermissions fields. Cancelling stores the "refuse_Storage" flag through PrefsUtil.
 * TIRAMISU (API 33) and above request the three READ_MEDIA permissions, and R (API 30) to 32
 * request MANAGE_EXTERNAL_STORAGE. Both of these branches store the same flag on denial and do
 * nothing on a grant. Below R a yanzhenjie Runtime request is used, and its denial goes to
 * AppCallbacks built with this listener.
 */
package app.examine;

import android.Manifest;
import android.os.Build;

import app.callback.ActionDispatcher;
import app.callback.ResultDispatcher;
import app.inputcontent.AppCallbacks;
import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;

import common.PermissionCallback;
import common.PermissionRequester;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.ActivitySource;
import com.yanzhenjie.permission.source.Source;

/**
 * 文件名：StoragePermissionCallback
 * 描   述:
 * <p>
 * PermissionCallback
 */
public final class StoragePermissionCallback implements StorageDialogFragment.StorageListener {
    public final BaseActivity activity;

    public StoragePermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 权限被拒绝
     */
    @Override
    public void onCancel() {
        // Dismissing the dialog is recorded under the same key that a denial writes in the two
        // newer branches.
        PrefsUtil.putFlag(activity.activity, "refuse_Storage");
    }

    /**
     * 弹窗确认按钮
     */
    @Override
    public void onSure() {
        int mode = Build.VERSION.SDK_INT;
        // Checks run from the highest level down, so API 34 takes this branch and never reaches
        // the R check.
        if (mode >= Build.VERSION_CODES.TIRAMISU) {
            new PermissionRequester(activity.activity)
                    .add(Manifest.permission.READ_MEDIA_IMAGES)
                    .add(Manifest.permission.READ_MEDIA_AUDIO)
                    .add(Manifest.permission.READ_MEDIA_VIDEO)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(boolean allGranted) {

                        }

                        @Override
                        public void onDenied() {
                            PrefsUtil.putFlag(activity.activity, "refuse_Storage");
                        }
                    });
        } else if (mode >= Build.VERSION_CODES.R) {
            new PermissionRequester(activity.activity).add(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                @Override
                public void onGranted(boolean allGranted) {

                }

                @Override
                public void onDenied() {
                    PrefsUtil.putFlag(activity.activity, "refuse_Storage");
                }
            });
        } else {
            Source xxPermissions = new ActivitySource(activity.activity);
            Runtime builder = new Runtime(xxPermissions);
            // Unlike StoragePermissionAction, grant goes to ActionDispatcher.listDefaultHandler
            // and rationale to ResultDispatcher.listSink.
            PermissionRequest permissionBuilder = builder.permission(activity.storagePermissions);
            // All three handlers
            // must be set before start().
            PermissionRequest repositoryBuilder = permissionBuilder;
            repositoryBuilder.onGranted(ActionDispatcher.listDefaultHandler);
            repositoryBuilder.rationale(ResultDispatcher.listSink);
            repositoryBuilder.onDenied(new AppCallbacks(this));
            repositoryBuilder.start();
        }
    }
}

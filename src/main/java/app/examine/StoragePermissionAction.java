/*
 * Storage-permission dialog listener for a BaseStorageFragment that requests storage access
 * according to the Android version. Cancelling the dialog and any denial both store the
 * "refuse_Storage" flag through PrefsUtil. A grant in the two newer branches does nothing further.
 * API 33 and above request the three READ_MEDIA permissions, and API 30 to 32 request
 * MANAGE_EXTERNAL_STORAGE. Older versions use a yanzhenjie Runtime request with the fragment's
 * read and write storage permissions.
 */
package app.examine;

import android.os.Build;

import app.callback.ActionDispatcher;
import app.callback.ResultDispatcher;
import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;

import common.PermissionCallback;
import common.PermissionRequester;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.ActivitySource;

public final class StoragePermissionAction implements StorageDialogFragment.StorageListener {

    public final BaseStorageFragment fragment;

    public StoragePermissionAction(BaseStorageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 取消则拒绝
     */

    @Override
    public void onCancel() {
        PrefsUtil.putFlag(fragment.activity, "refuse_Storage");
    }

    @Override
    public void onSure() {
        int sdkInt;
        // The SDK level is read once into sdkInt and reused by the else-if. For example, API 31
        // fails the first test and takes the MANAGE_EXTERNAL_STORAGE branch.
        if ((sdkInt = Build.VERSION.SDK_INT) >= 33) {
            (new PermissionRequester(this.fragment.activity))
                    .add("android.permission.READ_MEDIA_IMAGES")
                    .add("android.permission.READ_MEDIA_AUDIO")
                    .add("android.permission.READ_MEDIA_VIDEO")
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(boolean allGranted) {

                        }

                        @Override
                        public void onDenied() {
                            PrefsUtil.putFlag(fragment.activity, "refuse_Storage");
                        }
                    });
        } else if (sdkInt >= 30) {
            (new PermissionRequester(this.fragment.activity)).add("android.permission.MANAGE_EXTERNAL_STORAGE").request(new PermissionCallback() {
                @Override
                public void onGranted(boolean allGranted) {

                }

                @Override
                public void onDenied() {
                    PrefsUtil.putFlag(fragment.activity, "refuse_Storage");
                }
            });
        } else {
            BaseActivity target = this.fragment.activity;
            ActivitySource source = new ActivitySource(target);
            // The fragment's storagePermissions array supplies WRITE_EXTERNAL_STORAGE and
            // READ_EXTERNAL_STORAGE. fragment.activity must already be set by onAttach.
            PermissionRequest permissionRequest = new Runtime(source).permission(this.fragment.storagePermissions);
            // Handlers and the rationale must be set before start(). A refusal is remembered as
            // "refuse_Storage", as in the other branches.
            PermissionRequest runtimeRequest = permissionRequest;
            // Grant goes to the shared ResultDispatcher.grantedSink and rationale to
            // ActionDispatcher.listHandler.
            runtimeRequest.onGranted(ResultDispatcher.grantedSink);
            runtimeRequest.rationale(ActionDispatcher.listHandler);
            runtimeRequest.onDenied(denied -> PrefsUtil.putFlag(fragment.activity, "refuse_Storage"));
            runtimeRequest.start();
        }

    }
}

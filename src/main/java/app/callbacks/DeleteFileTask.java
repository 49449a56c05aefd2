/*
 * Deletes a single file at path when it exists and legacy storage access is granted. The boolean
 * from File.delete is ignored, so a delete that fails is not reported.
 */
package app.callbacks;

import app.util.AppUtil;
import app.util.StoragePaths;

import com.sollavex.pumpkinpy.base.BaseApplication;

import java.io.File;

public final class DeleteFileTask implements Runnable {
    public final String path;

    public DeleteFileTask(String path) { this.path = path; }

    @Override
    public void run() {
        boolean hasPermission = AppUtil.hasLegacyStorageAccess(BaseApplication.appContext);
        if (StoragePaths.pathExists(path) && hasPermission) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}

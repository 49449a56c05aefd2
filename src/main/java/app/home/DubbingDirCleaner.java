/*
 * Deletes the dubbing directory and everything in it, but only when the path exists and the app
 * has legacy storage access; otherwise it does nothing.
 */
package app.home;

import com.sollavex.pumpkinpy.base.BaseApplication;

import app.util.AppUtil;
import app.util.StoragePaths;

import java.io.File;

public final class DubbingDirCleaner implements Runnable {
    @Override
    public void run() {
        boolean hasLegacyAccess = AppUtil.hasLegacyStorageAccess(BaseApplication.appContext);
        String dubbingDir = StoragePaths.dubbingDir;
        if (StoragePaths.pathExists(dubbingDir) && hasLegacyAccess) {
            StoragePaths.deleteRecursively(new File(dubbingDir));
        }
    }
}

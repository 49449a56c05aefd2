/*
 * Deletes the cached dubbing directory recursively, but only if it exists and legacy storage
 * access has been granted; the background-music directory is left alone.
 */
package app.callbacks;

import app.util.AppUtil;
import app.util.StoragePaths;

import com.sollavex.pumpkinpy.base.BaseApplication;

import java.io.File;

public final class ClearCacheTask implements Runnable {
    @Override
    public void run() {
        boolean hasPermission = AppUtil.hasLegacyStorageAccess(BaseApplication.appContext);
        String localpath_dubbing = StoragePaths.dubbingDir;
        if (StoragePaths.pathExists(localpath_dubbing) && hasPermission) {
            StoragePaths.deleteRecursively(new File(localpath_dubbing));
        }
    }
}

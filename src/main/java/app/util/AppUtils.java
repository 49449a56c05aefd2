package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package information of the running app.
 */
public final class AppUtils {
    /**
     * The versionName of the manifest, e.g. "1.0.0"; "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

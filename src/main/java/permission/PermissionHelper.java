package permission;

import android.app.Activity;

import com.yanzhenjie.permission.source.ActivitySource;

/**
 * AndPermission's check for permissions the user refused for good ("don't ask again"), callable
 * here without the android.support overloads of AndPermission.hasAlwaysDeniedPermission.
 */
public final class PermissionHelper {
    /**
     * True when at least one of the permissions may no longer be asked for: the system shows no
     * rationale for it, so a request would be refused without a prompt.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        ActivitySource source = new ActivitySource(activity);
        for (String permission : permissions) {
            if (!source.isShowRationalePermission(permission)) {
                return true;
            }
        }
        return false;
    }
}

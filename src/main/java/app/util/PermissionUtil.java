/*
 * Checks storage access suited to the running API level and joins lists into comma-separated
 * strings.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class PermissionUtil {
  /**
   * API 33 and later need all three media read permissions, and API 30 to 32 need all-files access
   * from Environment.isExternalStorageManager. Older versions need both external storage read and
   * write, where 0 is PERMISSION_GRANTED.
   */
  public static boolean hasStorageAccess(Context context) {
    // Determine required read access level for this version of Android
    boolean v = Build.VERSION.SDK_INT >= 33;
    boolean q = Build.VERSION.SDK_INT >= 30;
    if (v) {
      boolean img = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0;
      boolean aud = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
      boolean vid = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0;
      return img && aud && vid;
    } else if (q) {
      return Environment.isExternalStorageManager();
    } else {
      return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
        && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }
  }

  /**
   * Same result as AppUtil.joinList: [a, b] gives "a,b", and a null or empty list gives "".
   */
  public static String joinList(List list) {
    StringBuilder sb = new StringBuilder();

    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        if (i < list.size() - 1) {
          sb.append(list.get(i) + ",");
        } else {
          sb.append(list.get(i));
        }
      }
    }

    return sb.toString();
  }
}

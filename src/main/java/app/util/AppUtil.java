/*
 * Static helpers read and reset the user state kept in preferences through PrefsUtil, check
 * storage permissions, and wrap small platform tasks such as clipboard, toast and stream-to-file
 * copying. Membership flags come from the JSON stored under "userrich". clearUserSession blanks
 * the keys that PrefsUtil.isLoggedIn reads, so redirectToLogin leaves the user logged out before
 * it opens the login screen.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AppUtil {

    /**
     * True only when the stored "isatwill" value is exactly "1"; a missing key reads as "" and
     * gives false.
     */
    public static boolean isAtWill() {
        String isAtWill = PrefsUtil.getString2(BaseApplication.appContext, "isatwill","");
        if (!TextUtils.isEmpty(isAtWill)) {
            return "1".equals(isAtWill);
        }
        return false;
    }

    /**
     * 是否活动SVIP
     */
    public static boolean isSvip(){
        // Parses the stored "userrich" JSON with Gson on every call; an empty value gives false,
        // and the SVIP flag must be exactly the string "1".
        String str = PrefsUtil.getString2(BaseApplication.appContext, "userrich","");
        LoginWechatResponse.UserrichBean userrichBean;
        if (!TextUtils.isEmpty(str)) {
            userrichBean = new Gson().fromJson(str, LoginWechatResponse.UserrichBean.class);
            if (userrichBean != null) {
                String isValidSvip = userrichBean.getIsvalidsvip();
                return "1".equals(isValidSvip);
            }
            return false;
        }
        return false;
    }

    /**
     * 是否活动VIP
     */
    public static boolean isVip(){
        // Same path as isSvip, reading the VIP flag instead.
        String str = PrefsUtil.getString2(BaseApplication.appContext, "userrich","");
        LoginWechatResponse.UserrichBean userrichBean;
        if (!TextUtils.isEmpty(str)) {
            userrichBean = new Gson().fromJson(str, LoginWechatResponse.UserrichBean.class);
            if (userrichBean != null) {
                String isValidVip = userrichBean.getIsvalidvip();
                return "1".equals(isValidVip);
            }
            return false;
        }
        return false;
    }

    /**
     * From API 33 all three media read permissions must be granted; below that, both external
     * storage read and write are needed, and 0 is PERMISSION_GRANTED. Unlike
     * PermissionUtil.hasStorageAccess, there is no separate branch for API 30 to 32.
     */
    public static boolean hasLegacyStorageAccess(Context context) {
        // Determine required read access level for this version of Android
        boolean v = Build.VERSION.SDK_INT >= 33;
        if (v) {
            boolean img = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0;
            boolean aud = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == 0;
            boolean vid = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0;
            return img && aud && vid;
        } else {
            return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
              && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
    }

    /**
     * Blanks rather than removes the session keys; each write commits synchronously, so
     * isLoggedIn, isVip and isSvip read false once this returns.
     */
    public static void clearUserSession() {
        Context context = BaseApplication.appContext;
        PrefsUtil.putString2(context, "userId", "");
        PrefsUtil.putString2(context, "userinfo", "");
        PrefsUtil.putString2(context, "userrich", "");
        PrefsUtil.putString2(context, "loginSourceType", "");
    }

        /**
         * Any exception while getting the clipboard service or setting the clip is swallowed and
         * reported as false.
         */
        public static boolean copyToClipboard(Context context,String str){
        try {
            // 获取系统剪贴板
            final ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            final ClipData clipData = ClipData.newPlainText("Label", str);
            // 把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    public static String getChannel(){
        String channel = PrefsUtil.getString2(BaseApplication.appContext,"qd","114610");
        return channel;
    }

    /**
     * Local time as 14 digits, year first down to the second, in the default time zone.
     */
    public static String currentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Copies in 2 KB chunks, creating or truncating the file. Both streams are closed here on
     * success or failure, so the caller must not reuse the input stream; any exception returns
     * false and leaves a partial file.
     */
    public static boolean writeStreamToFile(InputStream is, String path) {
        FileOutputStream os = null;
        try {
            // 2K data buffer
            byte[] buffer = new byte[2048];
            int count = 0;
            File file = new File(path);
            os = new FileOutputStream(file);
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            os.flush();
        } catch (Exception e) {
            e.getMessage();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    public static boolean isValidPhone(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            // matches() must cover the whole string: 11 digits, a leading 1, then a digit from 3
            // to 9; "13812345678" passes, "12812345678" fails.
            String regex = "[1][3456789]\\d{9}";
            return number.matches(regex);
        }
    }

    /**
     * Comma-joined string forms without spaces, e.g. [a, b, c] gives "a,b,c"; a null or empty list
     * gives "".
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

    /**
     * Only codes 101, 102 and 103 clear the session and open LoginActivity with pageType 1 and an
     * empty sourcePage; other codes do nothing.
     */
    public static void redirectToLogin(Context context, int code) {
        if (code == 101 || code == 102 || code == 103) {
            AppUtil.clearUserSession();
            PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("pageType",1);
            intent.putExtra("sourcePage","");
            context.startActivity(intent);
        }
    }

    public static void showToast(String str){
        Toast.makeText(BaseApplication.appContext,str,Toast.LENGTH_SHORT).show();
    }

}

/*
 * Lets an activity's content draw under a status bar painted with color 0, which is fully
 * transparent. It does this by changing window flags and OR-ing bits into the decor view's
 * existing system UI visibility.
 */
package app.examine;

import android.app.Activity;
import android.view.Window;

/**
 * 文件名：StatusBarUtils
 * 描   述:
 * 沉浸式状态栏
 */
public final class StatusBarUtils {
    /**
     * 沉浸式状态栏
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(67108864);
        int flags = window.getDecorView().getWindowSystemUiVisibility();
        flags |= 1280| 8192;
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(-2147483648);
        window.setStatusBarColor(0);
    }
}

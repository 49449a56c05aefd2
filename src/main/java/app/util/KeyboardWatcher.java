/*
 * Infers soft keyboard visibility from changes in the window's visible height, measured on every
 * global layout of the activity's decor view. attach builds a watcher and sets its callback only
 * after the layout listener is registered, which is why the listener checks callback for null.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardWatcher {
    /** 上一次记录的可见区域高度，为 0 表示尚未记录 */
    public int lastHeight ;
    /** 当前窗口的DecorView */
    public View decorView;
    public KeyboardCallback callback;

    public static void attach(Activity activity, KeyboardCallback callback) {
        new KeyboardWatcher(activity).setOnSoftKeyBoardChangeListener(callback);
    }

    public KeyboardWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect rect = new Rect();
                                decorView.getWindowVisibleDisplayFrame(rect);
                                int height = rect.height();
                                System.out.println(height + "");
                                // The first layout only records a baseline. After that, a drop of
                                // more than 200 px counts as shown and passes the drop as the
                                // keyboard height; a rise of more than 200 px counts as hidden.
                                // Smaller changes are ignored and do not move the baseline. For
                                // example, going from 1920 to 1100 reports onKeyboardShown(820).
                                if( lastHeight == 0) {
                                    lastHeight = height;
                                } else if ( lastHeight == height ) { //高度没有变化
                                } else if ( lastHeight - height > 200 ) {  //软键盘弹出
                                    if ( callback != null ) {
                                        callback.onKeyboardShown( lastHeight - height ) ;
                                    }
                                    lastHeight = height;
                                } else if ( height - lastHeight > 200 ) {  //软键盘收回
                                    if ( callback != null ) {
                                        callback.onKeyboardHidden();
                                    }
                                    lastHeight = height;
                                }
                            }
                        });
    }

    private void setOnSoftKeyBoardChangeListener(KeyboardCallback callback) {
        this.callback = callback;
    }

    public interface KeyboardCallback {
        /** 软键盘打开 , 键盘高度 */
        void onKeyboardShown(int keyboardHeight);
        /** 软键盘关闭 */
        void onKeyboardHidden();
    }
}

/*
 * Connects a WebView's chrome events to the hosting activity's views. It swaps the WebView for a
 * frame holding full-screen custom content and swaps back on exit. It also drives the progress bar
 * from load progress.
 */
package app.callback;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sollavex.pumpkinpy.activity.WebviewActivity;

public final class WebChromeClientImpl extends WebChromeClient {

    public final WebviewActivity activity;

    public WebChromeClientImpl(WebviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Full-screen video turns to landscape; leaving it switches back to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 将自定义view添加进framelayout里
        activity.webview.setVisibility(View.GONE);
        activity.framelayout.setVisibility(View.VISIBLE);
        // onHideCustomView removes this view again, so custom views do not pile up in the frame
        // across sessions.
        activity.framelayout.addView(view);

        super.onShowCustomView(view, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 进度条
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 切换回竖屏
     */
    @Override
    public void onHideCustomView() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        activity.webview.setVisibility(View.VISIBLE);
        activity.framelayout.setVisibility(View.GONE);
        activity.framelayout.removeAllViews();

        super.onHideCustomView();
    }
}

/*
 * Keeps every navigation inside the same WebView by loading the URL itself and returning true.
 */
package app.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUrlLoader extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}

/*
 * WebView subclass that adds no behavior, only the constructor used when it is inflated from a
 * layout.
 */
package com.sollavex.pumpkinpy.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebview extends WebView {
    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

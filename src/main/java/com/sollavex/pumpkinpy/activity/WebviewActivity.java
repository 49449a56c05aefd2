/*
 * Shows a web page under a title bar whose back row closes the activity. start() packs a URL and a
 * title into an intent. onCreate reads them over the field defaults, configures the WebView and
 * loads the URL after passing it through ServerConfig.url. ButterKnife fills the view fields and
 * routes the back row's click to onClick. Rotation swaps the fullscreen window flags, and
 * onDestroy releases the WebView.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.WebViewUrlLoader;
import app.callback.WebChromeClientImpl;

import com.sollavex.pumpkinpy.R;

import app.examine.StatusBarUtils;
import app.network.ServerConfig;

public class WebviewActivity extends AppCompatActivity {
    public String webUrl = "https://mp.weixin.qq.com/s/-T3VLpsuFfsSRSnQoU4H-Q";
    public final static int DEFAULT_MODE = 0;
    public String pageTitle = "新手教程";
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.framelayout)
    public FrameLayout framelayout;

    /**
     * 打开指定地址和标题的网页
     */
    public static void start(Context context, String url,String cont) {
        // The keys url and titleText must match the ones onCreate reads back.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleText", cont);
        context.startActivity(intent);
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise it recreates the activity. Each branch clears the opposite flag before adding its
     * own, so the two never stay set together. Orientation values other than portrait and
     * landscape leave the flags unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView, because the binding searches the content view set
        // just before, and every later line uses the bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Values passed through start() replace the field defaults, which remain only when
            // there is no intent.
            webUrl = intent.getStringExtra("url");
            pageTitle = intent.getStringExtra("titleText");
        }
        title.setText(pageTitle);

        tvRightBtn.setVisibility(View.INVISIBLE);


        // LOAD_NO_CACHE fetches from the network instead of the cache. Wide viewport with overview
        // mode lays the page out at its viewport width and zooms out to fit the screen.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        //开启混合模式加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Both clients are set before loadUrl so the first navigation already goes through them.
        webview.setWebViewClient(new WebViewUrlLoader());
        webview.setWebChromeClient(new WebChromeClientImpl(this));
        webview.loadUrl(ServerConfig.url(webUrl));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before the binding filled the field.
        if (webview != null) {
            webview.destroy();
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick() {
        finish();
    }
}

/*
 * Looks up each view that WebviewActivity binds inside source, checks its class and stores it in
 * the matching field; ButterKnife.bind(activity) finds this class by name and calls the
 * constructor. findRequiredView and castView throw with the quoted description when a view is
 * absent or has another class. The back row is fetched once and serves both as llBack and as the
 * view that gets the click listener calling onClick.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WebviewActivity_ViewBinding implements Unbinder {
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new WebviewActivity_ViewBinding$ClickListener(target));
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.framelayout = Utils.castView(Utils.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}

/*
 * Assigns the splash image, frame layout and bottom row of the splash layout to SplashActivity's
 * fields, and fails in the constructor if an id is missing or has another type. No click listeners
 * are attached, and unbind releases nothing, so the fields keep their views.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.imgPy = Utils.castView(Utils.findRequiredView(source, R.id.img_py, "field 'imgPy'"), R.id.img_py, "field 'imgPy'", ImageView.class);
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.linearBottom = Utils.castView(Utils.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'"), R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}

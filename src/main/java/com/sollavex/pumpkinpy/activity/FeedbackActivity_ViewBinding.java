/*
 * Binds FeedbackActivity's views and click handling. ButterKnife.bind in onCreate finds this class
 * by name and calls its constructor, which looks up each view by ID in the source view, casts it
 * to its field's type and stores it in the activity. Each clickable view gets its own debouncing
 * listener, and every listener forwards to FeedbackActivity.onClick, which tells the views apart
 * by ID.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Utils.findRequiredView throws if an ID is missing from the layout, and each description string
   * names the field or method in that error, so a layout change that drops a bound ID fails at
   * bind time.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$BackClickListener(target));
    // Views without click handling are only found, cast and assigned.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.etProblem = Utils.castView(Utils.findRequiredView(source, R.id.et_problem, "field 'etProblem'"), R.id.et_problem, "field 'etProblem'", EditText.class);
    target.etPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gnjy, "field 'tvGnjy' and method 'onClick'");
    target.tvGnjy = Utils.castView(view, R.id.tv_gnjy, "field 'tvGnjy'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$ShipingTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_gnyc, "field 'tvGnyc' and method 'onClick'");
    target.tvGnyc = Utils.castView(view, R.id.tv_gnyc, "field 'tvGnyc'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$ShipingExcludeTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_qt, "field 'tvQt' and method 'onClick'");
    target.tvQt = Utils.castView(view, R.id.tv_qt, "field 'tvQt'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$OtherTabClickListener(target));
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_pic, "field 'imgSelectPic' and method 'onClick'");
    target.imgSelectPic = Utils.castView(view, R.id.img_select_pic, "field 'imgSelectPic'", ImageView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$SelectPicClickListener(target));
    // The submit button only gets a listener; no field keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new FeedbackActivity_ViewBinding$SubmitClickListener(target));
  }

  /**
   * Nothing is cleared here, so the activity's fields keep their views and listeners stay attached
   * after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

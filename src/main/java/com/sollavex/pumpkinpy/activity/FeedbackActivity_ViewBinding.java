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

/**
 * Binds FeedbackActivity's views by id and attaches debounced click listeners that all call
 * onClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Each clickable view gets its own listener class. Every listener forwards the view itself, so
   * onClick can branch on its id.
   */
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131231052, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, 2131231052, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$BackClickListener(target));
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, 2131231463, "field 'tvRightBtn'"), 2131231463, "field 'tvRightBtn'", TextView.class);
    target.etProblem = Utils.castView(Utils.findRequiredView(source, 2131230921, "field 'etProblem'"), 2131230921, "field 'etProblem'", EditText.class);
    target.etPhone = Utils.castView(Utils.findRequiredView(source, 2131230920, "field 'etPhone'"), 2131230920, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, 2131231407, "field 'tvGnjy' and method 'onClick'");
    target.tvGnjy = Utils.castView(view, 2131231407, "field 'tvGnjy'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$ShipingTabClickListener(target));
    view = Utils.findRequiredView(source, 2131231408, "field 'tvGnyc' and method 'onClick'");
    target.tvGnyc = Utils.castView(view, 2131231408, "field 'tvGnyc'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$ShipingExcludeTabClickListener(target));
    view = Utils.findRequiredView(source, 2131231456, "field 'tvQt' and method 'onClick'");
    target.tvQt = Utils.castView(view, 2131231456, "field 'tvQt'", TextView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$OtherTabClickListener(target));
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, 2131231205, "field 'recyclerView'"), 2131231205, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131230988, "field 'imgSelectPic' and method 'onClick'");
    target.imgSelectPic = Utils.castView(view, 2131230988, "field 'imgSelectPic'", ImageView.class);
    view.setOnClickListener(new FeedbackActivity_ViewBinding$SelectPicClickListener(target));
    // The submit view is looked up only for its click and is kept in no field. onClick tells it
    // apart by id.
    view = Utils.findRequiredView(source, 2131230831, "method 'onClick'");
    view.setOnClickListener(new FeedbackActivity_ViewBinding$SubmitClickListener(target));
  }

  /**
   * Nothing is released here: fields and listeners stay attached after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

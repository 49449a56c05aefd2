/*
 * Binds AboutActivity's annotated fields to their views in the source layout and gives six views
 * debounced click listeners, each of which calls AboutActivity.onClick. A required lookup throws
 * IllegalStateException with the quoted text when an id is missing, and a cast throws when a view
 * has another class, so the layout must supply every id used here.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    // Holds the views that also get a listener; because the field is assigned before
    // setOnClickListener, a failed cast leaves no listener attached.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new LlBackClickListener(target));
    // Views without a click handler are looked up and cast in one expression.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightBtn'"), R.id.tv_right, "field 'tvRightBtn'", TextView.class);
    target.llPublicTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_public_title, "field 'llPublicTitle'"), R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_manager, "field 'llUserManager' and method 'onClick'");
    target.llUserManager = Utils.castView(view, R.id.ll_user_manager, "field 'llUserManager'", LinearLayout.class);
    view.setOnClickListener(new UserManagerClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onClick'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    view.setOnClickListener(new PrivacyClickListener(target));
    target.body = Utils.castView(Utils.findRequiredView(source, R.id.body, "field 'body'"), R.id.body, "field 'body'", LinearLayout.class);
    target.bottom = Utils.castView(Utils.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.imgLogo = Utils.castView(Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo'"), R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvPutRecord = Utils.castView(Utils.findRequiredView(source, R.id.tv_put_record, "field 'tvPutRecord'"), R.id.tv_put_record, "field 'tvPutRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_search, "field 'tvRecordSearch' and method 'onClick'");
    target.tvRecordSearch = Utils.castView(view, R.id.tv_record_search, "field 'tvRecordSearch'", TextView.class);
    view.setOnClickListener(new RecordSearchClickListener(target));
    // The two link rows have no field in the activity, so they are looked up only to receive their
    // listeners; the listener classes differ, but all six forward to the same onClick, which
    // branches by id.
    view = Utils.findRequiredView(source, R.id.ll_secondary_link, "method 'onClick'");
    view.setOnClickListener(new SecondaryLinkClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_tertiary_link, "method 'onClick'");
    view.setOnClickListener(new TertiaryLinkClickListener(target));
  }

  /** The views stay bound: nothing is released. */
  @Override
  public void unbind() {
  }
}

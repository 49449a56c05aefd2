/*
 * Looks up each required view of a ServiceNewActivity screen by id under the given root view,
 * casts it to its widget type and stores it in the matching public field of the target activity.
 * The back row and the send button also get a debouncing click listener that forwards the clicked
 * view to target.onClick. All lookups happen in the constructor, so the layout must already be in
 * place under the source view when it is constructed.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceNewActivity_ViewBinding implements Unbinder {
  public ServiceNewActivity_ViewBinding(final ServiceNewActivity target, View source) {
    View view;
    // The description string appears only in the exception raised when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edit_text = Utils.castView(Utils.findRequiredView(source, R.id.edit_text, "field 'edit_text'"), R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPublicTitle = Utils.castView(Utils.findRequiredView(source, R.id.ll_public_title, "field 'llPublicTitle'"), R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
  }

  /**
   * Releases nothing: the fields keep their views and the listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Wires ImageDialog's views when ButterKnife.bind runs. It finds the image and the confirm button
 * in the inflated layout, stores them in the dialog's fields and attaches the click listener.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class ImageDialog_ViewBinding implements Unbinder {
  public ImageDialog_ViewBinding(ImageDialog target, View source) {
    target.imgContent = Utils.castView(Utils.findRequiredView(source, R.id.img_content, "field 'imgContent'"), R.id.img_content, "field 'imgContent'", ImageView.class);
    View view;
    // findRequiredView and castView throw IllegalStateException, naming the field, if the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new ImageDialogClickListener(target));
  }

  @Override
  public void unbind() {
  }
}

/*
 * Fills NewUpdateDialog's four view fields. It gives the confirm button and the close icon their
 * own debounced listeners, both calling onClick, which branches on the view id.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import butterknife.internal.Utils;

public class NewUpdateDialog_ViewBinding implements Unbinder {
  public NewUpdateDialog_ViewBinding(NewUpdateDialog target, View source) {
    View view;
    // One local holds each clickable view long enough to cast it into its field and attach its
    // listener. Any missing or mistyped view throws IllegalStateException during bind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new UpdateDialogSureListener(target));
    target.imgUpdateInfo = Utils.castView(Utils.findRequiredView(source, R.id.img_update_info, "field 'imgUpdateInfo'"), R.id.img_update_info, "field 'imgUpdateInfo'", ImageView.class);
    target.rlBody = Utils.castView(Utils.findRequiredView(source, R.id.rl_body, "field 'rlBody'"), R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view.setOnClickListener(new UpdateDialogCloseListener(target));
  }

  @Override
  public void unbind() {
  }
}

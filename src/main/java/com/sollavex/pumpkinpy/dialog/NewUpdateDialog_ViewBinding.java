package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.c_2;

public class NewUpdateDialog_ViewBinding implements Unbinder {
  public NewUpdateDialog_ViewBinding(NewUpdateDialog target, View source) {
    // view is reused, first for the confirm button and then for the close button. Each gets its
    // own listener class, and both route to onClick.
    View view;
    view = c_2.b(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = c_2.a(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view.setOnClickListener(new UpdateDialogSureListener(target));
    target.imgUpdateInfo = c_2.a(c_2.b(source, R.id.img_update_info, "field 'imgUpdateInfo'"), R.id.img_update_info, "field 'imgUpdateInfo'", ImageView.class);
    target.rlBody = c_2.a(c_2.b(source, R.id.rl_body, "field 'rlBody'"), R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    view = c_2.b(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = c_2.a(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view.setOnClickListener(new UpdateDialogCloseListener(target));
  }

  @Override
  public void unbind() {
  }
}

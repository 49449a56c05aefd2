/*
 * Wires UpdateActivity's layout to its nine view fields when ButterKnife.bind(this) runs after
 * setContentView. Each view is looked up with Utils.findRequiredView, which fails with the given
 * description if the id is missing from the layout. Utils.castView then checks the view against
 * the field's widget type and fails the same way on a mismatch. Two views also receive click
 * listeners, the back row and the download button. Both listeners call the same onClick, so the
 * switch on view id decides the action.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class UpdateActivity_ViewBinding implements Unbinder {

    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view.setOnClickListener(new UpdateActivity_ViewBinding$BackClickListener(target));
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        target.tvRightBtn = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'"),
                R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        target.tvVersionCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'"),
                R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
        target.tvUpdateInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_info, "field 'tvUpdateInfo'"),
                R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);

        // The download button keeps its own listener class, but it reaches the same onClick as the
        // back row, under the btn_download case.
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
        view.setOnClickListener(new UpdateActivity_ViewBinding$DownloadClickListener(target));
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"),
                R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvUpdateText = Utils.castView(Utils.findRequiredView(source, R.id.tv_update_text, "field 'tvUpdateText'"),
                R.id.tv_update_text, "field 'tvUpdateText'", TextView.class);
        target.imgIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"),
                R.id.img_icon, "field 'imgIcon'", ImageView.class);
    }

    public void unbind() {
    }
}

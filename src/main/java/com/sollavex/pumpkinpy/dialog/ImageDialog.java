/*
 * Shows a dialog holding one image and a confirm button. ButterKnife fills the two view fields
 * once the layout is set, and a confirm click ends in onViewClicked. Nothing happens on that click
 * until a listener has been registered through setOnClickBottomListener.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;

import app.callback.VipImageDialogListener;

public class ImageDialog extends BaseDialog {
    @BindView(R.id.img_content)
    public ImageView imgContent;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    public ImageDialogListener bottomListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        // Binding must come after setContentView. The generated binder finds the views in the
        // dialog's window and throws if they are not there yet.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // The listener interface is empty, so the work is reached by casting. Any listener other
        // than VipImageDialogListener throws ClassCastException here.
        if (bottomListener != null) {
            VipImageDialogListener callback = (VipImageDialogListener) bottomListener;
            callback.activity.imageDialog.dismiss();
            // The dialog is dismissed before the activity finishes, so it is closed before its
            // host goes away.
            callback.activity.finish();
        }
    }

    public ImageDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    /**
     * Has no methods, so it only types the object passed to setOnClickBottomListener.
     */
    public interface ImageDialogListener {
    }

    public void setOnClickBottomListener(ImageDialogListener listener) {
        this.bottomListener = listener;
    }
}

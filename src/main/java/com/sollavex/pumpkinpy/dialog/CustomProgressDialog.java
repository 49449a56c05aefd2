/*
 * Shows a modal loading dialog with one line of text: message when it is non-empty, otherwise a
 * default loading text. updateMessage runs in onCreate and again after every show, so changing
 * message while the dialog is hidden takes effect on the next show.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.R;

/**
 * 自定义进度对话框
 */
public class CustomProgressDialog extends BaseDialog {
    public String message;
    @BindView(R.id.tv_message)
    public TextView tvMessage;

    /**
     * 更新消息
     */
    public final void updateMessage() {
        // Touches tvMessage, so calling this before the first show, when the views are not yet
        // bound, throws a NullPointerException.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setText("加载中...");
        }
    }

    public CustomProgressDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        updateMessage();
    }

    @Override
    public final void show() {
        super.show();
        updateMessage();
    }
}

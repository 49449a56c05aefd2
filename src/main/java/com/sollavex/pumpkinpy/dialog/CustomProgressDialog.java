package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.base.BaseDialog;

/**
 * 自定义进度对话框
 */
public class CustomProgressDialog extends BaseDialog {
    /**
     * Null or empty falls back to the default loading text.
     */
    public String message;
    @BindView(2131231423)
    public TextView tvMessage;

    /**
     * 更新消息
     */
    public final void updateMessage() {
        // Runs from onCreate and again after show, so a message set before showing is displayed.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setText("加载中...");
        }
    }

    public CustomProgressDialog(Context context) {
        super(context, 2131755719);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427410);
        ButterKnife.bind(this);
        // Touching outside does not close it.
        setCanceledOnTouchOutside(false);
        updateMessage();
    }

    @Override
    public final void show() {
        super.show();
        updateMessage();
    }
}

/*
 * Shows a confirmation dialog with a title, a message, and cancel and confirm buttons, reporting
 * the choice to a RemindDialogListener. Callers set title, message and confirmText, then call
 * show. refreshViews pushes these into the views on create and after every show, so one instance
 * can be reused with new text. Empty fields fall back to fixed defaults instead of the layout's
 * text.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;

public class RemindDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    public String title, message;
    // text of the sure button; empty keeps the default label
    public String confirmText;
    public RemindDialogListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        refreshViews();
    }

    @Override
    public final void show() {
        super.show();
        // The first show runs onCreate inside super.show(), so refreshViews runs twice then. It
        // needs the bound views, so calling it before creation fails on null fields.
        refreshViews();
    }

    public final void refreshViews() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            // An empty title is replaced with a fixed literal, so a cleared title never leaves the
            // previous one on screen.
            tvTitle.setText("提示");
        }

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else {
            tvMessage.setText("确定删除所选作品？");
        }

        // The checked value is null, for which isEmpty is true, so the cancel label always comes
        // from R.string.cancel.
        if (!TextUtils.isEmpty(null)) {
            tvCancel.setText(null);
        }else {
            tvCancel.setText(R.string.cancel);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvSure.setText(confirmText);
        }else {
            tvSure.setText(R.string.sure);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // Neither button dismisses the dialog; it stays open unless the listener closes it. With
        // no listener, both clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onSure();
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    public interface RemindDialogListener {
        void onSure();

        void onCancel();
    }

    public RemindDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public void setOnClickBottomListener(RemindDialogListener listener) {
        this.listener = listener;
    }
}

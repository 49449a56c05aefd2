/*
 * Shows a titled text-input dialog with cancel and confirm buttons. The caller sets title, hint,
 * text and a listener, then calls show. refreshViews copies those fields into the views on create
 * and after every show, so values changed between shows appear. On confirm, the typed text is
 * stripped of dots and slashes and stored in text before onSure runs.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;

public class InputDialog extends BaseDialog {
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public InputDialogListener listener;
    public String title;
    public String hint;
    public String text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        refreshViews();
    }

    @Override
    public final void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so refreshViews runs twice. Later shows
        // run it only here. Calling refreshViews before the dialog is created reaches unbound null
        // views.
        refreshViews();
    }

    public final void refreshViews() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        } else {
            etInput.setHint(R.string.input_hint);
        }
        if (!TextUtils.isEmpty(text)) {
            // For example "my.song/v2" becomes "mysongv2", and the stripped value replaces the
            // field itself.
            text = text.replace(".", "");
            text = text.replace("/", "");
            etInput.setText(text);
        }
        // TextUtils.isEmpty(null) is true, so the cancel label always comes from R.string.cancel.
        // The confirm label below works the same way.
        if (!TextUtils.isEmpty(null)) {
            tvCancel.setText(null);
        }else {
            tvCancel.setText(R.string.cancel);
        }
        if (!TextUtils.isEmpty(null)) {
            tvSure.setText(null);
        }else {
            tvSure.setText(R.string.sure);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                text = etInput.getText().toString().replace(".", "");
                text = text.replace("/", "");
                // Neither button dismisses the dialog here. With a null listener, confirm only
                // updates text and cancel does nothing.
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

    public interface InputDialogListener {
        void onSure();

        void onCancel();
    }

    public InputDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public void setOnClickBottomListener(InputDialogListener listener) {
        this.listener = listener;
    }
}

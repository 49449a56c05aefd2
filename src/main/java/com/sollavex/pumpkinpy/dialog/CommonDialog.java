/*
 * Shows a centred, full-width confirm/cancel dialog. Its message and button texts come from public
 * fields that onCreate reads once, so they must be set before the first show. Both buttons route
 * to onClick, which dismisses the dialog in either case. When a listener is set, the confirm
 * button treats it as an AboutDialogConfirmListener and uses its activity to copy the
 * icp_record_number string to the clipboard and open the icp_query_url address in an external
 * viewer.
 */
package com.sollavex.pumpkinpy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Objects;

import app.callback.AboutDialogConfirmListener;
import app.network.ServerConfig;
import app.util.AppUtil;
import com.sollavex.pumpkinpy.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public String cancelText; // 取消
    public String confirmText; // 确定
    public String message; // 内容
    /**
     * Set through setOnClickBottomListener. The marker interface declares no methods, and in this
     * class the field is only read by onClick.
     */
    public CommonDialogListener clickListener;
    // view
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvConfirm;
    public TextView tvTitle;

    public CommonDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (this.clickListener != null) {
                    // Any listener other than an AboutDialogConfirmListener throws ClassCastException
                    // here.
                    AboutDialogConfirmListener handler = (AboutDialogConfirmListener) this.clickListener;
                    String icpNumberText = handler.activity.getResources().getString(R.string.icp_record_number);
                    // An empty record-number resource skips both the copy and the viewer launch,
                    // but the dialog is still dismissed below.
                    if (!TextUtils.isEmpty(icpNumberText)) {
                        AppUtil.copyToClipboard(handler.activity, icpNumberText);
                        Uri uri = Uri.parse(ServerConfig.url(handler.activity.getResources().getString(R.string.icp_query_url)));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        handler.activity.startActivity(intent);
                    }
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (this.clickListener != null) {
                    Objects.requireNonNull(this.clickListener);
                }
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // set title
        if (!TextUtils.isEmpty(null)) {
            tvTitle.setText(null);
        }
        // set content
        if (!TextUtils.isEmpty(message)) {
            // A null or empty message, confirm text or cancel text leaves the layout's own text in
            // place.
            tvMessage.setText(message);
        }
        // set button
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        // set window size
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Centres the window and stretches it to the full available width.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public void setOnClickBottomListener(CommonDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CommonDialogListener {

    }
}

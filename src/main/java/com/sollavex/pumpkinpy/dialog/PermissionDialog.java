package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;

/**
 * Two-button dialog with a content text. Clicks reach the listener by view id.
 */
public class PermissionDialog extends BaseDialog {
    @BindView(R.id.tv_content) public TextView tvContent;
    public PermissionDialogListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        ButterKnife.bind(this);
        // The explanation shown before the system asks for the permission.
        tvContent.setText(R.string.storage_permission_tip);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // The cancel and confirm buttons are not bound to fields here. Only their clicks are
        // wired, so this branches on the id alone. Either button closes the dialog.
        dismiss();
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

    public interface PermissionDialogListener {
        void onSure();
        void onCancel();
    }

    protected PermissionDialog(Context context) {
        super(context);
    }

    public void setOnClickBottomListener(PermissionDialogListener listener) {
        this.listener = listener;
    }
}

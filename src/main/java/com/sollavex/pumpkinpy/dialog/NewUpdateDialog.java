/*
 * Shows an update prompt with an image, a confirm button and a close icon. The caller sets title,
 * imageUrl, mode and the listener before the first show, because onCreate reads them only once.
 * Confirm dismisses the dialog held by the callback and opens UpdateActivity with the callback's
 * download URL. The close icon only dismisses.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.UpdateActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.base.BaseDialog;


public class NewUpdateDialog extends BaseDialog {
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.img_update_info)
    public ImageView imgUpdateInfo;
    @BindView(R.id.rl_body)
    public RelativeLayout rlBody;
    @BindView(R.id.img_close)
    public ImageView imgClose;

    public String mode;
    public String title;
    public String imageUrl;
    public UpdateDialogListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_update);
        ButterKnife.bind(this);

        // An empty or null title keeps the button label from the layout.
        if (!TextUtils.isEmpty(title)) {
            tvSure.setText(title);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            // Loading through the application context ties the Glide request to the app's
            // lifecycle rather than to this dialog. The image is scaled to fit inside the view.
            Glide.with(BaseApplication.appContext)
                    .load(imageUrl)
                    .fitCenter()
                    .into(imgUpdateInfo);
        }

        // With mode "2" the close icon is removed, leaving confirm as the only button. Comparing
        // against the constant first sends a null mode to the visible branch.
        if ("2".equals(mode)) {
            imgClose.setVisibility(View.GONE);
        }else {
            imgClose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_sure, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    // The listener must be an UpdateDialogListener, or this cast throws
                    // ClassCastException.
                    app.home.UpdateDialogListener callback = (app.home.UpdateDialogListener) listener;
                    callback.dialog.dismiss();
                    Intent intent = new Intent(callback.activity, UpdateActivity.class);
                    intent.putExtra("url", callback.downloadUrl);
                    intent.putExtra("isAuto", true);
                    callback.activity.startActivity(intent);
                }
                break;
            case R.id.img_close:
                // With a null listener both buttons do nothing, and the dialog stays open.
                if (listener != null) {
                    ((app.home.UpdateDialogListener) listener).dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface UpdateDialogListener {
    }

    public NewUpdateDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public void setOnClickBottomListener(UpdateDialogListener listener) {
        this.listener = listener;
    }
}

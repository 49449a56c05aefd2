/*
 * Centred dialog built from dialog_work_ban. Its views are looked up by hand instead of through
 * ButterKnife. Tapping tv_sure calls the optional confirm callback and then always dismisses,
 * whether or not a listener is set.
 */
package com.sollavex.pumpkinpy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;

public class BanDialog extends Dialog implements View.OnClickListener {

    public TextView tvTitle, tvContent, tvSure;

    public ConfirmListener clickListener;

    /**
     * Reacts only to tv_sure. The callback runs before dismiss, so it can still use the dialog's
     * views.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_work_ban);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        if (!TextUtils.isEmpty(null)) {
            tvTitle.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            tvContent.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            tvSure.setText(null);
        }
        // Applied after setContentView. The attributes object has to be passed back through
        // setAttributes for the centre gravity and full width to take effect.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);
    }

    public BanDialog(Context context) {
        // Starts from the BottomDialog style, and onCreate then places the window in the centre.
        super(context, R.style.BottomDialog);
    }

    public void setOnClickBottomListener(ConfirmListener listener) {
        this.clickListener = listener;
    }

    /**
     * Single callback run when the confirm button is tapped.
     */
    public interface ConfirmListener {

        void onConfirm();
    }


}

/*
 * Bottom-anchored export chooser. The MP3 row closes this panel and opens an ExportDialog tied to
 * the fragment through an ExportHolder. The MP4 row closes it and either exports as mp4 or, when
 * isVip, isSvip and isAtWill are all false, shows the VIP tips instead. The listener supplies both
 * the dialog to close and the WorksFragment to act on.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import app.util.AppUtil;

import app.callbacks.ExportHolder;
import app.callbacks.WorksExportDialogListener;

/**
 * Bottom panel offering MP3 or MP4 export. Every action first requires the listener to be a
 * WorksExportDialogListener.
 */
public class SelectExportDialog extends BaseDialog {
    public SelectExportDialogListener listener;
    @BindView(R.id.linear_export_mp4)
    public LinearLayout linearExportMp4;
    @BindView(R.id.linear_export_mp3)
    public LinearLayout linearExportMp3;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_export);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor view's padding lets the MATCH_PARENT width below reach both screen
        // edges, instead of stopping at the window background's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.linear_export_mp3, R.id.linear_export_mp4, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_export_mp3:
                if (listener != null) {
                    // A listener that is not a WorksExportDialogListener throws ClassCastException
                    // here.
                    WorksExportDialogListener callback = (WorksExportDialogListener) listener;
                    // This panel is closed before the next dialog is built, so the two are never
                    // on screen together.
                    callback.dialog.dismiss();
                    WorksFragment fragment = callback.fragment;
                    ExportDialog dialog = new ExportDialog(fragment.getActivity());
                    dialog.setOnClickBottomListener(new ExportHolder(fragment, dialog));
                    dialog.show();
                }
                break;
            case R.id.linear_export_mp4:
                if (listener != null) {
                    WorksExportDialogListener callback = (WorksExportDialogListener) listener;
                    callback.dialog.dismiss();
                    // Export is allowed when any one of the three checks is true. For example, a
                    // user for whom only isSvip is true goes on to exportWork.
                    if (!AppUtil.isVip() && !AppUtil.isSvip() && !AppUtil.isAtWill()) {
                        WorksFragment.showVipExportTips(callback.fragment);
                        // This break leaves the switch and skips the export. The panel has already
                        // been dismissed either way.
                        break;
                    }
                    WorksFragment.exportWork(callback.fragment, "mp4");
                }
                break;
            case R.id.tv_cancel:
                // With a null listener, none of the three branches runs any code, so the panel
                // stays open on every click.
                if (listener != null) {
                    ((WorksExportDialogListener) listener).dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has no methods; it only types the object accepted by setOnClickBottomListener.
     */
    public interface SelectExportDialogListener {
    }

    public SelectExportDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public void setOnClickBottomListener(SelectExportDialogListener listener) {
        this.listener = listener;
    }
}

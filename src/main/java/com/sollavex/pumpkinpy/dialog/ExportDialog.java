/*
 * Shows a full-width export sheet at the bottom of the screen with three rows: save to phone as
 * mp3, QQ, and WeChat. Each click casts the listener to ExportHolder and works through its
 * fragment and dialog. Without legacy storage access, the click asks MainActivity for storage
 * permission with an action object built from the holder and leaves the sheet open. Otherwise it
 * runs the row's export and dismisses holder.dialog. Outside the titleText "2" case, the export
 * paths first require VIP, SVIP or at-will status and show the VIP export tips when none holds.
 */
package com.sollavex.pumpkinpy.dialog;

import app.wx.WxUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import app.callbacks.DismissAction;
import app.callbacks.ExportHolder;
import app.callbacks.Mp3ExportAction;
import app.callbacks.WxExportAction;

import app.util.AppUtil;
import com.sollavex.pumpkinpy.R;

public class ExportDialog extends BaseDialog {
    @BindView(R.id.ll_download_phone)
    public LinearLayout llDownloadPhone;
    @BindView(R.id.ll_QQ)
    public LinearLayout llQQ;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    /**
     * onClick casts this to ExportHolder, so any other implementation throws ClassCastException on
     * the first click. With no listener set, every click is ignored.
     */
    public ExportDialogListener clickListener;

    public ExportDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_QQ, R.id.ll_download_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_download_phone:
                if (this.clickListener != null) {
                    // The holder's own dialog reference is what gets dismissed below, not this
                    // directly.
                    ExportHolder holder = (ExportHolder) this.clickListener;
                    if (!AppUtil.hasLegacyStorageAccess(holder.fragment.getContext())) {
                        ((MainActivity) holder.fragment.getActivity()).getStoragePermissions(new Mp3ExportAction(holder));
                    } else {
                        // 导出
                        if ("2".equals(holder.fragment.titleText)) {
                            // titleText "2" exports mp3 without any membership check.
                            WorksFragment.exportWork(holder.fragment, "mp3");
                        } else {
                            // Any other titleText, null included, needs at least one of the three
                            // statuses; a user with none sees the tips instead of an export.
                            if (!AppUtil.isVip()
                                    && !AppUtil.isSvip()
                                    && !AppUtil.isAtWill()) {
                                WorksFragment.showVipExportTips(holder.fragment);
                            } else {
                                WorksFragment.exportWork(holder.fragment, "mp3");
                            }
                        }
                        // Runs after the export or the tips alike, so the sheet closes whichever
                        // branch was taken.
                        holder.dialog.dismiss();
                    }
                }
                break;
            case R.id.ll_QQ:
                if (this.clickListener != null) {
                    ExportHolder holder = (ExportHolder) this.clickListener;
                    // QQ has no export step of its own. With storage access it only closes the
                    // sheet; otherwise the DismissAction goes to the permission request.
                    if (!AppUtil.hasLegacyStorageAccess(holder.fragment.getContext())) {
                        ((MainActivity) holder.fragment.getActivity()).getStoragePermissions(new DismissAction(holder));
                    } else {
                        holder.dialog.dismiss();
                    }
                }
                break;
            case R.id.ll_wechat:
                if (this.clickListener != null) {
                    ExportHolder holder = (ExportHolder) this.clickListener;
                    if (!AppUtil.hasLegacyStorageAccess(holder.fragment.getContext())) {
                        ((MainActivity) holder.fragment.getActivity()).getStoragePermissions(new WxExportAction(holder));
                    } else {
                        // 分享音频/导出音频
                        if ("2".equals(holder.fragment.titleText)) {
                            // Export to WeChat is attempted only if WeChat is installed; otherwise
                            // a toast asks the user to install it and nothing is exported.
                            if (WxUtil.isWxInstalled(BaseApplication.appContext)) {
                                WorksFragment.exportWork(holder.fragment, "wxfile");
                            } else {
                                AppUtil.showToast("请先安装微信！");
                            }
                        } else {
                            // Same membership gate as the mp3 row, with the WeChat install check
                            // applied only after it passes.
                            if (!AppUtil.isVip()
                                    && !AppUtil.isSvip()
                                    && !AppUtil.isAtWill()) {
                                WorksFragment.showVipExportTips(holder.fragment);
                            } else {
                                if (WxUtil.isWxInstalled(BaseApplication.appContext)) {
                                    // 分享音频/导出音频
                                    WorksFragment.exportWork(holder.fragment, "wxfile");
                                } else {
                                    AppUtil.showToast("请先安装微信！");
                                }
                            }
                        }
                        // Dismissed even when the toast or the tips were shown instead of an
                        // export.
                        holder.dialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_export);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);  //窗口点击外部区域是否关闭当前窗口，true可以关闭，false不能关闭

        // 设置弹出框样式
        Window window = getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the screen's full width along its bottom edge.
        window.setGravity(Gravity.BOTTOM);//底部

        //设置对话框大小
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setOnClickBottomListener(ExportDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void show() {
        super.show();
    }

    public interface ExportDialogListener {

    }
}

/*
 * Permission callback for the "wxfile" export, which shares the work to another app. That app must
 * be installed according to WxUtil.isWxInstalled, otherwise a toast asks the user to install it.
 * When titleText is "2" no membership check applies; otherwise one of isVip, isSvip or isAtWill
 * must pass, or the VIP export tips are shown. The export dialog closes in every branch.
 */
package app.callbacks;

import app.util.AppUtil;
import app.wx.WxUtil;

import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class WxExportAction implements BaseActivity.PermissionCallback {
    public final ExportHolder holder;

    public WxExportAction(ExportHolder holder) { this.holder = holder; }

    @Override
    public void onGranted() {
        if ("2".equals(holder.fragment.titleText)) {
            if (WxUtil.isWxInstalled(BaseApplication.appContext)) {
                WorksFragment.exportWork(holder.fragment, "wxfile");
            } else {
                AppUtil.showToast("请先安装微信！");
            }
        } else {
            if (AppUtil.isVip() || AppUtil.isSvip() || AppUtil.isAtWill()) {
                if (WxUtil.isWxInstalled(BaseApplication.appContext)) {
                    WorksFragment.exportWork(holder.fragment, "wxfile");
                } else {
                    AppUtil.showToast("请先安装微信！");
                }
            } else {
                WorksFragment.showVipExportTips(holder.fragment);
            }
        }
        holder.dialog.dismiss();
    }
}

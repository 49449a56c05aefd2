/*
 * Permission callback for MP3 export. When the fragment's titleText is "2" it exports straight
 * away; otherwise one of isVip, isSvip or isAtWill must pass, or the VIP export tips are shown.
 * The export dialog closes in every branch.
 */
package app.callbacks;

import app.util.AppUtil;

import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class Mp3ExportAction implements BaseActivity.PermissionCallback {
    public final ExportHolder holder;

    public Mp3ExportAction(ExportHolder holder) { this.holder = holder; }

    @Override
    public void onGranted() {
        if ("2".equals(holder.fragment.titleText)) {
            WorksFragment.exportWork(holder.fragment, "mp3");
        } else if (AppUtil.isVip() || AppUtil.isSvip() || AppUtil.isAtWill()) {
            WorksFragment.exportWork(holder.fragment, "mp3");
        } else {
            WorksFragment.showVipExportTips(holder.fragment);
        }
        holder.dialog.dismiss();
    }
}

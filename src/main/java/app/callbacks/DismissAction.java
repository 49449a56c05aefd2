/*
 * Permission callback that only closes the export dialog held by the ExportHolder; it starts no
 * export.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.base.BaseActivity;

public final class DismissAction implements BaseActivity.PermissionCallback {
    public final ExportHolder holder;

    public DismissAction(ExportHolder holder) { this.holder = holder; }

    @Override
    public void onGranted() { holder.dialog.dismiss(); }
}

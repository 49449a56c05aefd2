/*
 * Pairs the works fragment with its export dialog so the permission callbacks DismissAction,
 * Mp3ExportAction and WxExportAction can reach both.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.dialog.ExportDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class ExportHolder implements ExportDialog.ExportDialogListener {
    public final WorksFragment fragment;
    public final ExportDialog dialog;

    public ExportHolder(WorksFragment fragment, ExportDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}

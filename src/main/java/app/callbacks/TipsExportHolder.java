/*
 * Pairs the works fragment with its tips export dialog; it implements TipsExportListener but adds
 * no behavior of its own in this class.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.dialog.TipsExportDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class TipsExportHolder implements TipsExportDialog.TipsExportListener {
    public final WorksFragment fragment;
    public final TipsExportDialog dialog;

    public TipsExportHolder(WorksFragment fragment, TipsExportDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}

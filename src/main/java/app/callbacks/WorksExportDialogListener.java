/*
 * Pairs a works fragment with the export-selection dialog it listens to, keeping both as final
 * references for the dialog's callbacks.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.dialog.SelectExportDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class WorksExportDialogListener implements SelectExportDialog.SelectExportDialogListener {
    public WorksExportDialogListener(WorksFragment worksFragment, SelectExportDialog selectExportDialog) {
    	this.fragment = worksFragment;
		this.dialog = selectExportDialog;
    }

	public final WorksFragment fragment;
	public final SelectExportDialog dialog;
}

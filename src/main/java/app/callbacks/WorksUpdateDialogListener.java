/*
 * Handles a confirm dialog for one work: confirming closes it and calls
 * WorksFragment.updateWorkStatus with the work's id, an empty title and "0" as the last argument,
 * while cancelling only closes it.
 */
package app.callbacks;

import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.dialog.UpdateDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class WorksUpdateDialogListener implements UpdateDialog.UpdateListener {
    public final WorksItemHolder holder;
    public final UpdateDialog dialog;

    public WorksUpdateDialogListener(WorksItemHolder workItemHolder, UpdateDialog updateDialog) {
        this.holder = workItemHolder;
        this.dialog = updateDialog;
    }

    @Override
    public final void onSure() {
        this.dialog.dismiss();
        WorksItemHolder workItemHolder = this.holder;
        // The id is read from the fragment's works list at the position saved in the holder, so
        // the list must still match that position.
        String wkid = ((WorksModel) workItemHolder.fragment.works.get(workItemHolder.position)).getWkid();
        WorksFragment.updateWorkStatus(this.holder.fragment, wkid, "", "0");
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }
}

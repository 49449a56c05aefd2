/*
 * Handles the rename dialog for one work: confirming checks the entered title and, if it is valid,
 * sends it as the work's new title through WorksFragment.updateWorkStatus; cancelling just closes
 * the dialog.
 */
package app.callbacks;

import android.text.TextUtils;

import app.util.AppUtil;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.dialog.InputDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

public final class WorksTitleDialogListener implements InputDialog.InputDialogListener {
    public final WorksItemHolder holder;
    public final InputDialog dialog;

    public WorksTitleDialogListener(WorksItemHolder workItemHolder, InputDialog inputDialog) {
        this.holder = workItemHolder;
        this.dialog = inputDialog;
    }

    @Override
    public final void onSure() {
        InputDialog inputDialog = this.dialog;
        String str = inputDialog.text;
        // Empty or null input and titles over 30 characters keep the dialog open with a toast;
        // exactly 30 characters is accepted.
        if (TextUtils.isEmpty(str)) {
            AppUtil.showToast("请输入标题名称");
        } else if (str.length() > 30) {
            AppUtil.showToast("请添加30字以内的标题");
        } else {
            inputDialog.dismiss();
            WorksItemHolder workItemHolder = this.holder;
            // The id is looked up by the saved position in the fragment's current list, so that
            // list must not have shifted since the dialog opened.
            String wkid = ((WorksModel) workItemHolder.fragment.works.get(workItemHolder.position)).getWkid();
            // The last argument is an empty string here, where the update listener passes "0".
            WorksFragment.updateWorkStatus(this.holder.fragment, wkid, str, "");
        }
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }
}

package app.examine;

import app.sensitive.AgreementDialog2;

public final class ManageStorageAction implements AgreementDialog2.OnAgreementListener {

    public final BaseStorageFragment fragment;

    public ManageStorageAction(BaseStorageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancel starts the all-files access request for the fragment; confirm does nothing.
     */
    @Override
    public void onCancel() {
        BaseStorageFragment.requestAllFilesAccess(fragment);
    }

    @Override
    public void onConfirm() {
    }
}

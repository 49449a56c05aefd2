/*
 * Storage-settings dialog listener for a BaseStorageFragment. Closing does nothing, and going to
 * settings calls requestAllFilesAccess, which needs the fragment attached.
 */
package app.examine;

import app.sensitive.StorageSettingsDialog;

public final class ManageStorageAction implements StorageSettingsDialog.OnChoiceListener {

    public final BaseStorageFragment fragment;

    public ManageStorageAction(BaseStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoSettings() {
        BaseStorageFragment.requestAllFilesAccess(fragment);
    }

    @Override
    public void onClose() {
    }
}

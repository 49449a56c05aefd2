/*
 * Handles clicks for a QuestionDescDialog according to the kind fixed at construction. Kind 0
 * closes the dialog. Any other kind starts image picking. Without storage access, it either
 * explains the missing permission through a StorageSettingsDialog, when the "refuse_Storage"
 * preference is set, or shows a StorageDialogFragment whose bottom action is a
 * StoragePermissionAction. With access, it launches an image picker for a result.
 */
package app.sensitive;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.examine.ManageStorageAction;
import app.examine.SettingsOpener;
import app.examine.StoragePermissionAction;
import app.util.PermissionUtil;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;

public final class StorageClickListener implements View.OnClickListener {

    public final int kind;
    public final QuestionDescDialog host;

    public StorageClickListener(QuestionDescDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DialogFragment host = this.host;
                int index = QuestionDescDialog.DEFAULT_INDEX;
                host.dismiss();
                break;
            }
            default: {
                QuestionDescDialog host2 = host;
                int index2 = QuestionDescDialog.DEFAULT_INDEX;
                if (!PermissionUtil.hasStorageAccess(host2.activity)) {
                    // A true "refuse_Storage" preference leads to a settings dialog instead of a
                    // fresh permission prompt. The method then returns without launching any
                    // picker.
                    if (PrefsUtil.getBoolean2(host2.activity,"refuse_Storage")) {
                        //提示用户去开权限
                        String authDialogHint = host2.getResources().getString(R.string.str_auth_storage);
                        // API levels 30 through 32 get a ManageStorageAction as choice listener,
                        // and every other level gets a SettingsOpener. Both dialogs are shown
                        // under the same tag on the host's child fragment manager.
                        if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                            StorageSettingsDialog settingsDialog = StorageSettingsDialog.newInstance(authDialogHint);
                            settingsDialog.setOnChoiceListener(new ManageStorageAction(host2));
                            settingsDialog.show(host2.getChildFragmentManager(), "AuthorizationDialogFragment");
                        } else {
                            StorageSettingsDialog settingsDialog = StorageSettingsDialog.newInstance(authDialogHint);
                            settingsDialog.setOnChoiceListener(new SettingsOpener(host2));
                            settingsDialog.show(host2.getChildFragmentManager(), "AuthorizationDialogFragment");
                        }
                        return;
                    }
                    StorageDialogFragment dialogFragment = new StorageDialogFragment(host2.getContext());
                    dialogFragment.setOnClickBottomListener(new StoragePermissionAction(host2));
                    dialogFragment.show();
                } else {
                    String path = StoragePaths.rootDir;
                    // From API 33 the system photo picker action is used, and older levels fall
                    // back to ACTION_PICK on the external images collection. Both start with
                    // request code 902, so the host's result handling sees one code for either
                    // picker.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                        intent.setType("image/*");
                        host2.startActivityForResult(intent, 902);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        host2.startActivityForResult(intent, 902);
                    }
                }
                break;
            }
        }
    }
}

/*
 * One click listener is shared by several screens and dialogs. The kind given at construction
 * chooses the branch and decides what type target is cast to. Kinds 0 to 3 act on activities: kind
 * 0 shows a phone dialog and kinds 1 to 3 close the screen. Kind 4 handles the album choice from
 * PickDialog, including the storage permission flow. Kind 5 copies a PhoneCopyDialog's number to
 * the clipboard, and any other value dismisses a SimpleTipDialog. A kind that does not match
 * target's real type throws ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.OrderDetailsActivity;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.activity.ReportListActivity;
import com.sollavex.pumpkinpy.activity.ServiceActivity;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;

import app.examine.ActivityCallback;
import app.examine.OpenSettingsAction;
import app.examine.StoragePermissionCallback;
import app.sensitive.StorageSettingsDialog;
import app.sensitive.PhoneCopyDialog;
import app.sensitive.PickDialog;
import app.sensitive.SimpleTipDialog;
import app.util.PermissionUtil;
import app.util.PrefsUtil;

public final class OnClickDispatcher implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The number is handed to PhoneCopyDialog through its arguments Bundle under the
                // "phoneNum" key.
                OrderDetailsActivity odActivity = (OrderDetailsActivity) target;
                String phone = odActivity.phoneNum;
                PhoneCopyDialog phoneDialog = new PhoneCopyDialog();
                Bundle args = new Bundle();
                args.putString("phoneNum", phone);
                phoneDialog.setArguments(args);
                phoneDialog.show(odActivity.getSupportFragmentManager(), "PhoneDialogFragment");
                break;
            case 1:
                // Kinds 1 and 3 close through finishActivity, while kind 2 uses plain
                // Activity.finish.
                BaseActivity rlActivity = (ReportListActivity) target;
                rlActivity.finishActivity();
                break;
            case 2:
                Activity sActivity = (ServiceActivity) target;
                sActivity.finish();
                break;
            case 3:
                BaseActivity bActivity = (BaseActivity) target;
                bActivity.finishActivity();
                break;
            case 4:
                // The dialog is dismissed first, so it closes even when no album listener is set.
                PickDialog pickDialog = (PickDialog) target;
                pickDialog.dismiss();

                if (pickDialog.albumClickListener != null) {
                    // The album listener is cast to OrderDoubtCallback. Its activity runs the
                    // permission checks and receives the picker result.
                    OrderDoubtCallback callback = (OrderDoubtCallback) pickDialog.albumClickListener;
                    OrderDoubtActivity oActivity = callback.activity;
                    
                    if (!PermissionUtil.hasStorageAccess(oActivity.activity)) {
                        // 检查是否之前拒绝过
                        boolean refuseStorage = PrefsUtil.getBoolean2(oActivity.activity, "refuse_Storage");
                        
                        // A refusal stored earlier under "refuse_Storage" shows the
                        // StorageSettingsDialog with the perm_storage_set text instead of
                        // StorageDialogFragment.
                        if (refuseStorage) {
                            String message = oActivity.getResources().getString(R.string.perm_storage_set);
                            // On API 30 through 32 the dialog's choice goes to ActivityCallback.
                            // On any other version it goes to OpenSettingsAction. The message and
                            // the fragment tag are the same in both cases.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                StorageSettingsDialog settingsDialog = StorageSettingsDialog.newInstance(message);
                                settingsDialog.setOnChoiceListener(new ActivityCallback(oActivity));
                                settingsDialog.show(oActivity.getSupportFragmentManager(), "AuthorizationDialogFragment");
                            } else {
                                StorageSettingsDialog settingsDialog = StorageSettingsDialog.newInstance(message);
                                settingsDialog.setOnChoiceListener(new OpenSettingsAction(oActivity));
                                settingsDialog.show(oActivity.getSupportFragmentManager(), "AuthorizationDialogFragment");
                            }
                        } else {
                            // 显示需要存储权限的对话框
                            StorageDialogFragment dialog = new StorageDialogFragment(oActivity);
                            dialog.setOnClickBottomListener(new StoragePermissionCallback(oActivity));
                            dialog.show();
                        }
                    } else {
                        // 已有存储权限，选择图片
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // API 33 and up uses ACTION_PICK_IMAGES, and lower versions use
                            // ACTION_PICK on the external images collection. Both return under
                            // request code 902.
                            Intent intentImg1 = new Intent(MediaStore.ACTION_PICK_IMAGES);
                            intentImg1.setType("image/*");
                            oActivity.startActivityForResult(intentImg1, 902);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            oActivity.startActivityForResult(intent, 902);
                        }
                    }
                }
                break;
            case 5:
                PhoneCopyDialog phoneCopyDialog = (PhoneCopyDialog) target;
                phoneCopyDialog.dismiss();

                // When the stored number is null or empty, nothing is copied and no toast is
                // shown.
                if (!TextUtils.isEmpty(phoneCopyDialog.phoneNum)) {
                    Context context = phoneCopyDialog.activity;
                    boolean isLink = false;
                    String link = phoneCopyDialog.phoneNum;
                    try {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", link);
                        // A null clipboard service skips setPrimaryClip but is still counted as a
                        // success below.
                        if (cmb != null) {
                            cmb.setPrimaryClip(clipData);
                        }
                        isLink = true;
                    } catch (Exception e) {
                        isLink = false;
                    }

                    if (isLink) {
                        phoneCopyDialog.showToast("复制成功");
                    } else {
                        phoneCopyDialog.showToast("复制失败");
                    }
                }
                break;
            default:
                // Every kind outside 0 to 5 ends here and only dismisses the tip dialog.
                SimpleTipDialog simpleTipDialog = (SimpleTipDialog) target;
                simpleTipDialog.dismiss();
                break;
        }
    }

    public final Object target;
    public final int kind;

    public OnClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Routes clicks for several screens and dialogs through one listener. The mode passed at
 * construction picks the action and fixes which type target must have, because each branch casts
 * it. Modes 0 to 4 open the order-doubt screen, show a phone dialog, close two dialogs, or
 * validate and submit a feedback form. Every other mode value closes a SensitiveTipDialog. If the
 * target has the wrong type, the cast fails with a ClassCastException at click time, not at
 * construction.
 */
package app.callback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.OrderDetailsActivity;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;

import java.util.regex.Pattern;

import databinding.FeedbackForm;
import app.sensitive.PhoneCopyDialog;
import app.sensitive.PickDialog;
import app.sensitive.QuestionDescDialog;
import app.sensitive.SensitiveTipDialog;
import app.util.PermissionUtil;
import app.util.PrefsUtil;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;


    public ClickDispatcher(Object target, int mode) {
        this.type = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                OrderDetailsActivity activity = (OrderDetailsActivity) target;
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // The bill travels as a JSON string under billCashStr, so the receiving screen has
                // to parse it back with the same field names.
                String billcashStr = gson.toJson(activity.billCashBean);
                bundle.putString("billCashStr", billcashStr);
                activity.startActivityWithExtras(OrderDoubtActivity.class, bundle);
                break;
            case 1:
                ((OrderDoubtActivity) target).showPhoneDialog();
                break;
            case 2:
                ((PickDialog) target).dismiss();
                break;
            case 3:
                ((PhoneCopyDialog) target).dismiss();
                break;
            case 4:
                QuestionDescDialog dialog = (QuestionDescDialog) target;
                // Fields are checked in a fixed order: description, then phone presence, then
                // phone format. The first failure shows a toast and returns without submitting.
                dialog.description = ((FeedbackForm) dialog.binding).etDescription.getText().toString();
                if (TextUtils.isEmpty(dialog.description)) {
                    dialog.showToast("请填写交易过程的具体问题");
                    return;
                }

                dialog.phone = ((FeedbackForm) dialog.binding).etPhone.getText().toString();
                if (TextUtils.isEmpty(dialog.phone)) {
                    dialog.showToast("请填写手机号");
                    return;
                }

                // The pattern needs exactly 11 digits, starting with 1 and a second digit from 3
                // to 9. For example, 13812345678 passes as 138 plus 8 digits, while 12812345678 is
                // rejected.
                if (TextUtils.isEmpty(dialog.phone)
                        || !Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",
                        dialog.phone)) {
                    dialog.showToast("请填写有效的手机号");
                    return;
                }

                // Set before the branching below, so stagIds is current whichever path runs.
                dialog.stagIds = PermissionUtil.joinList(dialog.tagIds);
                // tpUrls is assigned only when pictures are pending; with none, it keeps whatever
                // value it held before.
                if (!dialog.pendingPics.isEmpty()) {
                    dialog.tpUrls = PermissionUtil.joinList(dialog.pendingPics);
                }

                /* check description */
                if ("1".equals(dialog.examineType)) {
                    // With examineType "1", a thirdExamineStatus of "1" sends the text for
                    // checking with mode "1" and pass flag "1"; any other status submits directly.
                    if ("1".equals(dialog.thirdExamineStatus)) { // 同步审核
                        dialog.checkDescription("1", "1");
                    } else {
                        dialog.submitConsult();
                    }
                } else {
                    if ("1".equals(dialog.thirdNoExamineStatus)) { //异步审核
                        // The pass flag becomes "0" only when thirdCheckOpen is "0" and the stored
                        // count exceeds thirdCheckCount. With a count of 4 and a limit of 3 it is
                        // "0"; with 3 and 3 it stays "1".
                        int userSensitiveCount = PrefsUtil.getInt2(dialog.activity, "txt_write_sensitive_count");
                        String passFlag = "1";
                        if ("0".equals(dialog.thirdCheckOpen) && userSensitiveCount > dialog.thirdCheckCount) {
                            passFlag = "0";
                        }

                        dialog.checkDescription("0", passFlag);
                    } else {
                        dialog.submitConsult();
                    }
                }
                break;
            default:
                ((SensitiveTipDialog) target).dismiss();
                break;
        }
    }
}

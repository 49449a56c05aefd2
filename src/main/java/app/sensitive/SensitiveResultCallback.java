/*
 * One class serves several callback roles, chosen by mode. As a LiveData observer it handles the
 * picture-check result (mode 1), the text-check result (mode 2) and, for any other mode, a Boolean
 * submission result. As an adapter child-click listener it deletes a picture. Every observer
 * branch first hides the loading overlay shown by the dialog. All branches read or change fields
 * of the owning QuestionDescDialog, such as pendingPics, description and binding.
 */
package app.sensitive;

import android.view.View;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;

import app.callback.OrderDoubtCallback;
import databinding.FeedbackForm;
import json.scanner.DataHelper;
import app.util.PrefsUtil;

/** 敏感检测结果回调，按 mode 分发 */
public final class SensitiveResultCallback
        implements com.chad.library.adapter.base.listener.OnItemChildClickListener,
                   androidx.lifecycle.Observer {

    public final QuestionDescDialog owner;

    public SensitiveResultCallback(QuestionDescDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Fixed at construction. QuestionDescDialog creates mode 0 for picture child clicks and modes
     * 1, 2 and 3 for observers.
     */
    public final int mode;

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 1: {
                QuestionDescDialog dialog = owner;
                PicExamineResponse result = (PicExamineResponse) o;
                int DEFAULT_INDEX = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.hideLoading();
                // A null picture result only hides the loading overlay.
                if (result != null) {
                    // Only the exact suggestion "pass" keeps the picture; any other value shows
                    // the picture warning.
                    if ("pass".equals(result.getSuggestion())) {
                        dialog.pendingPics.add(dialog.pendingPicUrl);
                        dialog.picAdapter.notifyDataSetChanged();

                        // The add row hides once three pictures are held. For example, with two
                        // held, a third pass hides it. At one or two pictures the list is shown
                        // and the add row stays visible.
                        if (dialog.pendingPics.size() >= 3) {
                            ((FeedbackForm) dialog.binding).llAddPic.setVisibility(View.GONE);
                        } else {
                            if (!dialog.pendingPics.isEmpty()) {
                                ((FeedbackForm) dialog.binding).rvPics.setVisibility(View.VISIBLE);
                            }
                            ((FeedbackForm) dialog.binding).llAddPic.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dialog.showSensitiveDialog("pic");
                    }
                }
                break;
            }

            case 2: {
                QuestionDescDialog dialog = owner;
                TextExamineResponse result = (TextExamineResponse) o;
                int DEFAULT_INDEX = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.hideLoading();
                // The stored write-check counter rises by one on every text result, whether it
                // passed or not; a stored 4 becomes 5.
                int writeCheckCount = PrefsUtil.getInt2(dialog.activity, "txt_write_sensitive_count") + 1;
                PrefsUtil.putInt2(dialog.activity, "txt_write_sensitive_count", writeCheckCount);

                // A pass submits right away, so the report follows the check without another tap.
                if ("pass".equals(result.getSuggestion())) {
                    dialog.submitConsult();
                } else {
                    dialog.showSensitiveDialog("write");
                    // Each flagged keyword is wrapped with flag "0", and the whole list is sent as
                    // one JSON array together with the description. A null or empty keyword list
                    // sends nothing.
                    java.util.List<String> sensitives = result.getKeywordlist();
                    if (sensitives != null && !sensitives.isEmpty()) {
                        java.util.ArrayList<ReportSensitiveRequest> list = new java.util.ArrayList<>();
                        for (String item : sensitives) {
                            list.add(new ReportSensitiveRequest(item, "0"));
                        }
                        Gson gson = new Gson();
                        String jsonArray = gson.toJson(list);
                        dialog.textExamineViewModel.reportSensitiveWords(
                                dialog, dialog.description, jsonArray);
                    }
                }
                break;
            }

            default: {
                QuestionDescDialog dialog = owner;
                // The value is unboxed, so the observed LiveData must never post null.
                Boolean success = (Boolean) o;
                int DEFAULT_INDEX = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.hideLoading();
                if (success) {
                    dialog.showToast("提交咨询成功");
                    dialog.dismiss();
                    // The listener must be an OrderDoubtCallback. After this dialog is dismissed,
                    // its activity reloads the reports, then adds and sends the description with
                    // the tag id and name as a message.
                    if (dialog.questionListener != null) {
                        String desc = dialog.description;
                        String stagId = dialog.stagId;
                        String stagName = dialog.stagName;
                        // 提交成功后刷新订单疑问页面
                        OrderDoubtActivity activity = ((OrderDoubtCallback) dialog.questionListener).activity;
                        activity.doubtViewModel.loadReports(activity);
                        activity.addUserMessage("0", desc, stagId, stagName);
                        activity.sendMessage("0", desc, stagId, stagName);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(
            com.chad.library.adapter.base.BaseQuickAdapter adapter,
            android.view.View view,
            int position) {
        QuestionDescDialog dialog = owner;
        int DEFAULT_INDEX = QuestionDescDialog.DEFAULT_INDEX;
        // The item is read before the id test, so any child click looks up the entry at position.
        String picUrl = (String) adapter.getData().get(position);
        if (view.getId() == R.id.iv_delete_image) {
            // remove takes the URL, not the position, so only the first equal entry is removed.
            dialog.pendingPics.remove(picUrl);
            adapter.notifyDataSetChanged();

            // Uses the same visibility rule as an added picture, so the add row shows again once
            // fewer than three remain.
            if (dialog.pendingPics.size() >= 3) {
                ((FeedbackForm) dialog.binding).llAddPic.setVisibility(View.GONE);
            } else {
                if (!dialog.pendingPics.isEmpty()) {
                    ((FeedbackForm) dialog.binding).rvPics.setVisibility(View.VISIBLE);
                }
                ((FeedbackForm) dialog.binding).llAddPic.setVisibility(View.VISIBLE);
            }
        }
    }
}

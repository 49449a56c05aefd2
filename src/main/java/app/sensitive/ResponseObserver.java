/*
 * Receives LiveData values for a QuestionDescDialog and acts on them according to the kind fixed
 * at construction. Kind 0 takes an upload response and stores the returned URL on the dialog. It
 * then either starts an image check through the dialog's examine view model, or adds the URL
 * straight to the dialog's pending picture list and updates the picture views. Every other kind
 * treats the value as an ErrorBean: it clears the loading indicator and shows the bean's message
 * as a toast. All state it changes lives on the host dialog.
 */
package app.sensitive;

import android.view.View;

import androidx.lifecycle.Observer;

import app.examine.BaseStorageFragment;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import databinding.FeedbackForm;
import json.scanner.DataHelper;

public final class ResponseObserver implements Observer {

    public final int kind;
    public final QuestionDescDialog host;

    public ResponseObserver(QuestionDescDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                QuestionDescDialog host = this.host;
                UniversalUploadResponse uploadBean = (UniversalUploadResponse) obj;
                int index = QuestionDescDialog.DEFAULT_INDEX;
                // The loading indicator is cleared first, even when the response turns out to be
                // null.
                DataHelper.dismissLoading();
                if (uploadBean != null) {
                    host.pendingPicUrl = uploadBean.getBgmusicurl();
                    // examineType decides which flag chooses between checking and saving directly.
                    // "1" uses examineStatus; anything else, null included because
                    // "1".equals(null) is false, uses noExamineStatus.
                    if ("1".equals(host.examineType)) {
                        if ("1".equals(host.examineStatus)) {
                            // This branch shows a "checking image" indicator and sends the URL for
                            // checking without adding it to pendingPics itself.
                            DataHelper.showLoading(host.activity, "图片检测中…");
                            host.examineViewModel.examinePicUrl(host, host.pendingPicUrl);
                        } else {
                            host.pendingPics.add(host.pendingPicUrl);
                            host.picAdapter.notifyDataSetChanged();
                            // At three or more pictures the add view is hidden. Going from 2 to 3
                            // hides llAddPic, while going from 0 to 1 shows rvPics and keeps
                            // llAddPic visible.
                            if (host.pendingPics.size() >= 3) {
                                ((FeedbackForm) host.binding).llAddPic.setVisibility(View.GONE);
                            } else {
                                if (!host.pendingPics.isEmpty()) {
                                    ((FeedbackForm) host.binding).rvPics.setVisibility(View.VISIBLE);
                                }
                                ((FeedbackForm) host.binding).llAddPic.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //需要检测直接调用检测接口，否则保存url。
                        if ("1".equals(host.noExamineStatus)) {
                            DataHelper.showLoading(host.activity, "图片检测中…");
                            host.examineViewModel.examinePicUrl(host, host.pendingPicUrl);
                        } else {
                            host.pendingPics.add(host.pendingPicUrl);
                            host.picAdapter.notifyDataSetChanged();
                            if (host.pendingPics.size() >= 3) {
                                ((FeedbackForm) host.binding).llAddPic.setVisibility(View.GONE);
                            } else {
                                if (!host.pendingPics.isEmpty()) {
                                    ((FeedbackForm) host.binding).rvPics.setVisibility(View.VISIBLE);
                                }
                                ((FeedbackForm) host.binding).llAddPic.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            }
            // Kinds 1, 2 and any other value run the same steps.
            case 1: {
                BaseStorageFragment host2 = host;
                ErrorBean errorBean = (ErrorBean) obj;
                int index2 = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.dismissLoading();
                // errorBean must be non-null, or getErrorMsg throws NullPointerException.
                host2.showToast(errorBean.getErrorMsg());
                break;
            }
            case 2: {
                BaseStorageFragment host3 = host;
                ErrorBean errorBean2 = (ErrorBean) obj;
                int index3 = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.dismissLoading();
                host3.showToast(errorBean2.getErrorMsg());
                break;
            }
            default: {
                BaseStorageFragment host4 = host;
                ErrorBean errorBean3 = (ErrorBean) obj;
                int index4 = QuestionDescDialog.DEFAULT_INDEX;
                DataHelper.dismissLoading();
                host4.showToast(errorBean3.getErrorMsg());
                break;
            }
        }
    }
}

/*
 * Observes OrderDoubtActivity's LiveData results and handles taps on its question list. The kind
 * fixed at construction decides how onChanged casts its value. Kind 1 is a chat history list, kind
 * 2 an upload reply, kind 3 a send error, kind 4 a text check reply, and anything else a Boolean
 * from the sensitive word report. Pictures and text can go through a server check first. A failed
 * check removes the last chat entry and asks the user to try again.
 */
package app.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import json.scanner.DataHelper;
import app.sensitive.QuestionDescDialog;
import app.sensitive.SimpleTipDialog;
import app.util.PrefsUtil;

public final class OrderDoubtResultObserver implements com.chad.library.adapter.base.listener.OnItemClickListener, Observer {
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 1:
                // 拉取聊天记录（退款）
                OrderDoubtActivity b = activity;
                List<RefundMsgResponse> list1 = (List<RefundMsgResponse>) t;
                
                if (list1 != null && !list1.isEmpty()) {    
                    for (RefundMsgResponse response : list1) {
                        // Every fetched message is marked with send type "2" before being shown.
                        response.setSendmsgtype("2");
                    }
                    // The list is replaced outright, not appended to. A null or empty history
                    // skips this step and adds no default message.
                    b.refundMsgList = list1;
                    // 拉取成功，添加默认信息
                    b.addDefaultMessage();
                }
                break;
            case 2:
                // 图片上传结果
                OrderDoubtActivity oActivity2 = activity;
                UniversalUploadResponse universalUploadResponse = (UniversalUploadResponse) t;
                // Loading closes before the null check, so a null reply only ends the spinner and
                // sends nothing.
                DataHelper.dismissLoading();
                
                if (universalUploadResponse != null) {
                    // The uploaded URL is kept in uploadedPicUrl because both the check and the send
                    // read it from there.
                    oActivity2.uploadedPicUrl = universalUploadResponse.getBgmusicurl();
                    // Two flags decide whether the picture is checked first. When
                    // sensitiveCheckType is "1", examineStatus1 decides; otherwise
                    // noExamineStatus1 decides. A flag of "1" calls examinePicUrl, and any other
                    // value sends the picture at once as message type "2".
                    if ("1".equals(oActivity2.sensitiveCheckType)) {
                        if ("1".equals(oActivity2.examineStatus1)) {
                            // 先检测图片
                            DataHelper.showLoading(oActivity2, "图片检测中…");
                            oActivity2.refundViewModel.examinePicUrl(oActivity2, oActivity2.uploadedPicUrl);
                        } else {
                            // 直接发送图片
                            oActivity2.sendMessage("2", oActivity2.uploadedPicUrl, "", "");
                        }
                    } else {
                        if ("1".equals(oActivity2.noExamineStatus1)) {
                            // 先检测图片
                            DataHelper.showLoading(oActivity2, "图片检测中…");
                            oActivity2.refundViewModel.examinePicUrl(oActivity2, oActivity2.uploadedPicUrl);
                        } else {
                            // 直接发送图片
                            oActivity2.sendMessage("2", oActivity2.uploadedPicUrl, "", "");
                        }
                    }
                }
                break;
            case 3:
                // 发送图片和文字的失败
                OrderDoubtActivity oActivity3 = activity;
                ErrorBean errorBean = (ErrorBean) t;
                String errorMsg = errorBean.getErrorMsg();
                String s = "图片不合规，请重新选择";
                // Only this exact server message counts as a picture rejection. Any other error
                // text is shown as it is.
                if (s.equals(errorMsg)) {
                    // The last chat entry is removed, and the view scrolls to the end of the
                    // shorter list.
                    oActivity3.refundMsgList.remove(oActivity3.refundMsgList.size() - 1);
                    oActivity3.messageAdapter.notifyDataSetChanged();
                    oActivity3.scrollToPosition(oActivity3.refundMsgList.size());
                    // 图片不合规，重新选图
                    oActivity3.showViolationTip("pic");
                } else {
                    DataHelper.showErrorMessage(oActivity3, errorMsg);
                }
                break;
            case 4:
                // 文本检测结果
                OrderDoubtActivity oActivity4 = activity;
                TextExamineResponse textExamineResponse = (TextExamineResponse) t;
                
                Context context = oActivity4.activity;
                String textWriteSensitiveKey = "txt_write_sensitive_count";
                // The text check counter in preferences goes up by one on every reply, pass or
                // fail. For example, a stored 3 becomes 4.
                int currCount = PrefsUtil.getInt2(context, textWriteSensitiveKey);
                currCount += 1;
                int valueToSave = currCount;
                PrefsUtil.putInt2(context, textWriteSensitiveKey, valueToSave);
                String suggestion = textExamineResponse.getSuggestion();
                // A "pass" sends the held inputText as message type "1". Any other suggestion
                // rejects it.
                if ("pass".equals(suggestion)) {
                    // 检测通过，用户发送消息
                    oActivity4.sendMessage("1", oActivity4.inputText, "", "");
                } else {
                    // 文本检测不通过
                    oActivity4.refundMsgList.remove(oActivity4.refundMsgList.size() - 1);
                    oActivity4.messageAdapter.notifyDataSetChanged();
                    // 滚动到当前列表的末尾
                    oActivity4.scrollToPosition(oActivity4.refundMsgList.size());
                    // 文本检测不通过，重新输入
                    oActivity4.showViolationTip("write");
                    // 敏感词报错保存
                    List<String> sensitivelist = textExamineResponse.getKeywordlist();
                    // Each flagged word becomes one ReportSensitiveRequest with type "0". The list
                    // is sent as a JSON array together with the original input, so two flagged
                    // words give a two-element array.
                    if (null != sensitivelist && !sensitivelist.isEmpty()) {
                        List<ReportSensitiveRequest> errorList = new ArrayList<>();
                        for (String word : sensitivelist) {
                            ReportSensitiveRequest trace = new ReportSensitiveRequest(word, "0");
                            errorList.add(trace);
                        }
                        String jsonWords = new Gson().toJson(errorList);
                        String inputText = oActivity4.inputText;
                        oActivity4.textExamineViewModel.reportSensitiveWords(oActivity4, inputText, jsonWords);
                    }
                }
                break;
            default:
                // 敏感词报错记录返回
                OrderDoubtActivity oActivity5 = activity;
                Boolean aBoolean = (Boolean) t;
                // The Boolean is not read; only the loading indicator closes.
                DataHelper.dismissLoading();
                break;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDoubtActivity oActivity2 = activity;
        // Once the request is marked as submitted, any tap shows the submitted tip instead of the
        // question dialog.
        if (oActivity2.isSubmitted) {
            SimpleTipDialog simpleTipDialog = new SimpleTipDialog();
            Bundle args1 = new Bundle();
            simpleTipDialog.setArguments(args1);
            simpleTipDialog.show(oActivity2.getSupportFragmentManager(), "SubmittedDialogFragment");
        } else {
            // The tapped tag is passed to the dialog as JSON under "tagStr", with the refund tag
            // id under "bTagId".
            ReportTagBean tag = (ReportTagBean) adapter.getData().get(position);
            String tagStr = new Gson().toJson(tag);
            String tagId = oActivity2.refundTagId;
            QuestionDescDialog descDialog = new QuestionDescDialog();
            Bundle args = new Bundle();
            args.putString("bTagId", tagId);
            args.putString("tagStr", tagStr);
            descDialog.setArguments(args);
            // The question listener is an OrderDoubtCallback built with kind 7.
            descDialog.setOnQuestionClickListener(new OrderDoubtCallback(oActivity2, 7));
            descDialog.show(oActivity2.getSupportFragmentManager(), "QuestionDialogFragment");
        }
    }
    
    public final int kind;
    public final OrderDoubtActivity activity;
    
    public OrderDoubtResultObserver(OrderDoubtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

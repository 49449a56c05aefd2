/*
 * One object fills several roles for OrderDoubtActivity: LiveData observer, adapter child-click
 * listener, and the album and question listener type for PickDialog and QuestionDescDialog. In
 * onChanged, the kind fixed at construction decides how the value is cast. Kind 2 is a tag list,
 * kind 3 triggers the default message, kind 4 is a picture check result, kind 5 is a Boolean, and
 * anything else is an ErrorBean. Child clicks ignore kind and react only to the phone icon.
 */
package app.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.ReportResponse;
import com.sollavex.pumpkinpy.bean.ReportTagBean;

import java.util.List;

import androidx.lifecycle.Observer;
import json.scanner.DataHelper;
import app.sensitive.PickDialog;
import app.sensitive.QuestionDescDialog;

public final class OrderDoubtCallback implements com.chad.library.adapter.base.listener.OnItemChildClickListener, PickDialog.OnAlbumClickListener, Observer, QuestionDescDialog.OnQuestionClickListener {
    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 2:
                // 获取标签成功
                OrderDoubtActivity b = activity;
                List<ReportResponse> list3 = (List<ReportResponse>) t;
                
                if (list3 != null && !list3.isEmpty()) {    
                    for (ReportResponse response : list3) {
                        // The first response whose tag name is "我要退款" is kept. When none matches,
                        // reportResponse keeps whatever value it held before.
                        if ("我要退款".equals(response.getBtagname())) {
                            b.reportResponse = response;
                            break;
                        }
                    }
                    
                    if (b.reportResponse != null) {
                        b.refundTagId = b.reportResponse.getBtagid();
                        b.reportResponse.getBtagname();
                        b.isSubmitted = b.reportResponse.isSubmited();
                        b.questionTags = b.reportResponse.getList();
                        // The matched response must carry at least one question tag, because the
                        // phone number is read from the first one.
                        b.phoneNum = ((ReportTagBean) b.questionTags.get(0)).getPhonenum();
                        // setNewData swaps in the fetched tags so the question list redraws.
                        b.questionAdapter.setNewData(b.questionTags);
                    }
                }
                break;
            case 3:
                activity.addDefaultMessage();
                break;
            case 4:
                // 图片检测结果
                OrderDoubtActivity oActivity4 = activity;
                PicExamineResponse picExamineResponse = (PicExamineResponse) t;
                // The loading indicator closes whether or not a result arrived.
                DataHelper.dismissLoading();
                if (null != picExamineResponse) {
                    String suggestion = picExamineResponse.getSuggestion();
                    // Only "pass" sends the uploaded picture held in uploadedPicUrl. Any other
                    // suggestion drops the last chat entry and asks for a new picture.
                    if ("pass".equals(suggestion)) {
                        oActivity4.sendMessage("2", oActivity4.uploadedPicUrl, "", "");
                    } else {
                        // On rejection the last chat entry is removed, and scrolling to the new
                        // size moves the view to the end of the shorter list.
                        oActivity4.refundMsgList.remove(oActivity4.refundMsgList.size() - 1);
                        oActivity4.messageAdapter.notifyDataSetChanged();
                        oActivity4.scrollToPosition(oActivity4.refundMsgList.size());
                        // 图片不合规，重新选图
                        oActivity4.showViolationTip("pic");
                    }
                }
                break;
            case 5:
                OrderDoubtActivity oActivity5 = activity;
                Boolean aBoolean = (Boolean) t;
                // Kind 5 only closes the loading indicator and does not read the Boolean.
                DataHelper.dismissLoading();
                break;
            default:
                // 出错提示
                OrderDoubtActivity oActivity6 = activity;
                ErrorBean errorBean = (ErrorBean) t;
                String errorMsg = errorBean.getErrorMsg();
                DataHelper.showErrorMessage(oActivity6, errorMsg);
                break;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDoubtActivity oActivity = activity;
        
        // Only the phone background icon opens the phone dialog; taps on other child views do
        // nothing.
        if (view.getId() == R.id.iv_phone_bg) {
            oActivity.showPhoneDialog();
        }
    }
    
    public final int kind;
    public final OrderDoubtActivity activity;

    public OrderDoubtCallback(OrderDoubtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

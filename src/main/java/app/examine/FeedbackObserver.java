/*
 * Handles a feedback submission on ReportViewModel: rc "0" sets feedbackSuccess to true and
 * ignores the model. Any other rc posts an ErrorBean with that rc and a fixed message instead of
 * the server's rd text.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;

public final class FeedbackObserver extends BaseObserver<BaseResponse> {
    public final ReportViewModel viewModel7;

    public FeedbackObserver(ReportViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel7 = viewModel;
    }

    @Override
    public void onNext(BaseResponse responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            viewModel7.feedbackSuccess.setValue(true);
        } else {
            ErrorBean errorBean = new ErrorBean(rc, "反馈失败");
            viewModel7.error.setValue(errorBean);
        }
    }
}

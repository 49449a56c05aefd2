/*
 * Delivers a refund-message list to PicExamineViewModel: rc "0" sets refundMessages to the model
 * list, and any other rc posts an ErrorBean built from rc and rd. Completion and network errors go
 * to the base view model passed as viewModel1.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;

import java.util.List;

public final class RefundListObserver extends BaseObserver<BaseResponse<List<RefundMsgResponse>>> {
    public final PicExamineViewModel viewModel3;

    public RefundListObserver(PicExamineViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel3 = viewModel;
    }

    @Override
    public void onNext(BaseResponse<List<RefundMsgResponse>> responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            // The list is published as received, so it may be null or empty.
            List<RefundMsgResponse> result = responseBody.getModel();
            viewModel3.refundMessages.setValue(result);
        } else {
            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
            viewModel3.error.setValue(errorBean);
        }
    }
}

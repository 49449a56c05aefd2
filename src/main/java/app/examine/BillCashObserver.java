/*
 * Handles a bill-cash response: when rc is "0" the model goes to billCash; otherwise rc and the
 * server's rd text go out as an ErrorBean on that view model's error.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.BillCashResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;

public final class BillCashObserver extends BaseObserver<BaseResponse<BillCashResponse>> {
    public final BillCashViewModel viewModel6;

    /**
     * viewModel receives the onNext outcome, while viewModel1 goes to the base class for
     * completion and transport errors; the two may be different instances.
     */
    public BillCashObserver(BillCashViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel6 = viewModel;
    }

    @Override
    public void onNext(BaseResponse<BillCashResponse> responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            BillCashResponse result = responseBody.getModel();
            // A successful response with a null model leaves billCash unchanged instead of posting
            // null.
            if (result != null) {
                viewModel6.billCash.setValue(result);
            }
        } else {
            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
            viewModel6.error.setValue(errorBean);
        }
    }
}

/*
 * Delivers a response with an untyped model to PicExamineViewModel: rc "0" stores the model as-is
 * in result, even when null, and any other rc posts an ErrorBean of rc and rd. Completion and
 * network errors use the base view model given as viewModel1.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;

public final class ResultObserver extends BaseObserver<BaseResponse<Object>> {
    public final PicExamineViewModel viewModel4;

    public ResultObserver(PicExamineViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel4 = viewModel;
    }

    @Override
    public void onNext(BaseResponse<Object> responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            Object result = responseBody.getModel();
            viewModel4.result.setValue(result);
        } else {
            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
            viewModel4.error.setValue(errorBean);
        }
    }
}

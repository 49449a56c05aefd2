/*
 * Delivers an image-check response to PicExamineViewModel: rc "0" publishes the model to
 * picExamineResult, and any other rc posts rc and rd as an ErrorBean. examinePicUrl creates it
 * with its view model as both constructor arguments.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;

public final class PicExamineObserver extends BaseObserver<BaseResponse<PicExamineResponse>> {
    public final PicExamineViewModel viewModel5;

    public PicExamineObserver(PicExamineViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel5 = viewModel;
    }

    @Override
    public void onNext(BaseResponse<PicExamineResponse> responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            // Unlike BillCashObserver, this publishes a null model as well, so observers of
            // picExamineResult must accept null.
            PicExamineResponse result = responseBody.getModel();
            viewModel5.picExamineResult.setValue(result);
        } else {
            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
            viewModel5.error.setValue(errorBean);
        }
    }
}

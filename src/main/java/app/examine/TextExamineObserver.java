/*
 * Delivers a text-check response to TextExamineViewModel: rc "0" publishes the model, possibly
 * null, to textExamineResult, and any other rc posts an ErrorBean of rc and rd. examineText
 * creates it with its view model as both arguments, so completion and network errors reach the
 * same object.
 */
package app.examine;

import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;

public final class TextExamineObserver extends BaseObserver<BaseResponse<TextExamineResponse>> {
    public final TextExamineViewModel viewModel2;

    public TextExamineObserver(TextExamineViewModel viewModel, BaseViewModel viewModel1) {
        super(viewModel1);
        this.viewModel2 = viewModel;
    }

    @Override
    public void onNext(BaseResponse<TextExamineResponse> responseBody) {
        String rc = responseBody.getRc();
        if ("0".equals(rc)) {
            TextExamineResponse result = responseBody.getModel();
            viewModel2.textExamineResult.setValue(result);
        } else {
            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
            viewModel2.error.setValue(errorBean);
        }
    }
}

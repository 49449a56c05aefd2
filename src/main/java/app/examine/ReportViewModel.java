package app.examine;

import androidx.lifecycle.q_2;

import app.callback.ResultDispatcher;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.ReportResponse;

import java.util.HashMap;
import java.util.List;

public final class ReportViewModel extends BaseViewModel {
    public q_2<List<ReportResponse>> reports = new q_2<>();
    public q_2<Boolean> feedbackSuccess = new q_2<>();

    public ReportViewModel() {
        new q_2<>();
    }

    /**
     * Fetches reports with an empty parameter map; parsing and lifecycle binding go through d(...)
     * and a(...), and subscribe has no NPE rethrow.
     */
    public void loadReports(androidx.lifecycle.l owner) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        b4.j_2 map1 = RetrofitHolder.getApiService().getReportList(map).d(ResultDispatcher.bodyParserNine);
        b4.j_2 apply = map1.i(v4.a_2.b).e(d4.a_2.a());
        k3.d_2 o_2 = (k3.d_2) LifecycleUtils.bindLifecycle(owner);
        k3.k_2 subscribe = (k3.k_2) o_2.a(apply);
        subscribe.a(new BaseObserver<BaseResponse<List<ReportResponse>>>(this) {
            @Override
            public void onNext(BaseResponse<List<ReportResponse>> responseBody) {
                String rc = responseBody.getRc();
                if ("0".equals(rc)) {
                    List<ReportResponse> result = responseBody.getModel();
                    reports.j(result);
                } else {
                    ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
                    error.j(errorBean);
                }
            }
        });
    }
}

/*
 * Holds the report list and the feedback outcome. loadReports fetches the list, parses it with
 * reportListParser and subscribes an observer that writes reports or error; FeedbackObserver sets
 * feedbackSuccess.
 */
package app.examine;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.callback.ResultDispatcher;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.ReportResponse;

import java.util.HashMap;
import java.util.List;

public final class ReportViewModel extends BaseViewModel {
    /**
     * Set to the model list of a successful report-list response; it is null whenever that model
     * is null.
     */
    public MutableLiveData<List<ReportResponse>> reports = new MutableLiveData<>();
    /**
     * Only ever set to true, by FeedbackObserver when rc is "0"; failures go to error instead.
     */
    public MutableLiveData<Boolean> feedbackSuccess = new MutableLiveData<>();

    public ReportViewModel() {
        new MutableLiveData<>();
    }

    /**
     * Fetches reports with an empty parameter map; parsing and lifecycle binding go through map(...)
     * and as(...), and subscribe has no NPE rethrow.
     */
    public void loadReports(LifecycleOwner owner) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        Observable map1 = RetrofitHolder.getApiService().getReportList(map).map(ResultDispatcher.reportListParser);
        // Parsing runs on the io scheduler and the observer runs on the main thread, which
        // LiveData.setValue requires.
        Observable apply = map1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoDisposeConverter o_2 = LifecycleUtils.bindToLifecycle(owner);
        ObservableSubscribeProxy subscribe = (ObservableSubscribeProxy) apply.as(o_2);
        // The anonymous observer writes the enclosing view model's reports and error fields; this
        // view model also goes to the base class for completion and network errors.
        subscribe.subscribe(new BaseObserver<BaseResponse<List<ReportResponse>>>(this) {
            @Override
            public void onNext(BaseResponse<List<ReportResponse>> responseBody) {
                String rc = responseBody.getRc();
                if ("0".equals(rc)) {
                    List<ReportResponse> result = responseBody.getModel();
                    reports.setValue(result);
                } else {
                    ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
                    error.setValue(errorBean);
                }
            }
        });
    }
}

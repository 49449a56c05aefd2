package app.examine;

import androidx.lifecycle.q_2;

import app.callback.ActionDispatcher;
import app.callback.ResultDispatcher;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;

import java.util.HashMap;
import java.util.Objects;

public final class TextExamineViewModel extends BaseViewModel {
    public q_2<TextExamineResponse> textExamineResult = new q_2<>();
    public q_2<Boolean> sensitiveCheckPassed = new q_2<>();

    /**
     * Sends text for examination with type, application and function fixed and companytype always
     * empty; results arrive through textExamineResult or error.
     */
    public void examineText(androidx.lifecycle.l owner, String text, String isExamine, String isUseThirdService) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("isExamine", isExamine);
        map.put("type", "1");
        map.put("isUseThirdService", isUseThirdService);
        map.put("application", "write");
        map.put("function", "1");
        map.put("companytype", "");
        b4.j_2 request = RetrofitHolder.getApiService().examineText(map);
        ResultDispatcher parser = ResultDispatcher.textExamineParser;
        // Fails with NullPointerException before anything is wrapped or subscribed.
        Objects.requireNonNull(request);
        b4.j_2 observable = new n4.l<>(request, parser).i(v4.a_2.b).e(d4.a_2.a());
        k3.d_2 converter = (k3.d_2) LifecycleUtils.bindLifecycle(owner);
        // This view model is both the result target and the completion and error target.
        TextExamineObserver observer = new TextExamineObserver(this, this);
        b4.g_2 scope = converter.a;
        // Subscribe bound to the owner's lifecycle; non-NPE failures go to the global error handler
        try {
            observable.a(new k3.f_2<>(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            a2.g_2.Q(e);
            u4.a_2.b(e);
            // Rethrown as a NullPointerException carrying the original as cause, so subscribing
            // here only ever throws NPE.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Sends text with the sensitive-list string; rc "0" only sets sensitiveCheckPassed to true,
     * and nothing else from the body is kept.
     */
    public void checkSensitiveText(androidx.lifecycle.l owner, String text, String sensitiveListRequest) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("beforetext", text);
        map.put("sensitiveListRequest", sensitiveListRequest);
        b4.j_2 request = RetrofitHolder.getApiService().checkSensitiveText(map);
        ActionDispatcher parser = ActionDispatcher.sensitiveCheckParser;
        Objects.requireNonNull(request);
        b4.j_2 observable = new n4.l<>(request, parser).i(v4.a_2.b).e(d4.a_2.a());
        k3.d_2 converter = (k3.d_2) LifecycleUtils.bindLifecycle(owner);
        // Inline observer: a non-"0" rc goes to this view model's error with the server's rd text.
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse responseBody) {
                        String rc = responseBody.getRc();
                        if ("0".equals(rc)) {
                            sensitiveCheckPassed.j(true);
                        } else {
                            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
                            error.j(errorBean);
                        }
                    }
                };
        b4.g_2 scope = converter.a;
        // Subscribe bound to the owner's lifecycle; non-NPE failures go to the global error handler
        try {
            observable.a(new k3.f_2<>(scope, observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            a2.g_2.Q(e);
            u4.a_2.b(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}

/*
 * Runs the text-check and sensitive-word report requests and exposes their outcomes as live data.
 * Both methods build a form map and get an Observable from the ApiService. They map it through a
 * parser on the io scheduler, deliver on the main thread and subscribe an observer bound to the
 * caller's lifecycle. Results land in textExamineResult or sensitiveWordsReported, server errors
 * and network failures in the inherited error, and stream completion in completed.
 */
package app.examine;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.callback.ActionDispatcher;
import app.callback.ResultDispatcher;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;

import java.util.HashMap;
import java.util.Objects;

public final class TextExamineViewModel extends BaseViewModel {
    public MutableLiveData<TextExamineResponse> textExamineResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> sensitiveWordsReported = new MutableLiveData<>();

    /**
     * Sends the text with the caller's isExamine and isUseThirdService flags, plus fixed type,
     * application and function values and an empty companytype. The outcome reaches
     * textExamineResult or error through TextExamineObserver.
     */
    public void examineText(LifecycleOwner owner, String text, String isExamine, String isUseThirdService) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("isExamine", isExamine);
        map.put("type", "1");
        map.put("isUseThirdService", isUseThirdService);
        map.put("application", "write");
        map.put("function", "1");
        map.put("companytype", "");
        Observable request = RetrofitHolder.getApiService().examineText(map);
        ResultDispatcher parser = ResultDispatcher.textExamineParser;
        // Throws a NullPointerException right away if the service returned no Observable.
        Objects.requireNonNull(request);
        // textExamineParser runs on the io thread; onNext runs on the main thread, where
        // LiveData.setValue is allowed.
        Observable observable = request.map(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoDisposeConverter converter = LifecycleUtils.bindToLifecycle(owner);
        TextExamineObserver observer = new TextExamineObserver(this, this);
        // Subscribe bound to the owner's lifecycle; non-NPE failures go to the global error handler
        try {
            ((ObservableSubscribeProxy) observable.as(converter)).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as-is; other failures are reported to
            // RxJavaPlugins.onError and then thrown as the cause of a NullPointerException.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Sends text with the sensitive-list string; rc "0" only sets sensitiveWordsReported to true,
     * and nothing else from the body is kept.
     */
    public void reportSensitiveWords(LifecycleOwner owner, String text, String sensitiveListRequest) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        // The text goes under the key beforetext, not text as in examineText.
        map.put("beforetext", text);
        map.put("sensitiveListRequest", sensitiveListRequest);
        Observable request = RetrofitHolder.getApiService().reportSensitiveWords(map);
        // The observer reads only rc and rd from the parsed response, never its model.
        ActionDispatcher parser = ActionDispatcher.objectDefaultParser;
        Objects.requireNonNull(request);
        Observable observable = request.map(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoDisposeConverter converter = LifecycleUtils.bindToLifecycle(owner);
        // The error set in onNext is the enclosing view model's field; this view model also goes
        // to the base class for completion and network errors.
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse responseBody) {
                        String rc = responseBody.getRc();
                        if ("0".equals(rc)) {
                            sensitiveWordsReported.setValue(true);
                        } else {
                            ErrorBean errorBean = new ErrorBean(rc, responseBody.getRd());
                            error.setValue(errorBean);
                        }
                    }
                };
        // Subscribe bound to the owner's lifecycle; non-NPE failures go to the global error handler
        try {
            ((ObservableSubscribeProxy) observable.as(converter)).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Same failure handling as examineText.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}

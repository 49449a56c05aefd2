/*
 * Runs the image-check and file-upload requests and exposes their outcomes as live data. Each
 * request method builds a form map or a multipart body and gets an Observable from an ApiService.
 * It maps that Observable through a parser on the io scheduler, delivers on the main thread, and
 * subscribes an observer bound to the caller's lifecycle. Observers write results into this
 * object's fields, and failures and completion into the inherited error and completed.
 * refundMessages and result are set by RefundListObserver and ResultObserver, which take this
 * class.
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

import app.api.ApiService;
import app.network.ServerConfig;
import app.callback.ActionDispatcher;
import app.callback.ResultDispatcher;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ErrorBean;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;

import java.io.File;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PicExamineViewModel extends BaseViewModel {
    /**
     * Set by RefundListObserver to the model of a successful refund-message response.
     */
    public MutableLiveData<List<RefundMsgResponse>> refundMessages = new MutableLiveData<>();
    /**
     * Set by ResultObserver to the untyped model of a successful response.
     */
    public MutableLiveData<Object> result = new MutableLiveData<>();
    public MutableLiveData<UniversalUploadResponse> uploadResult = new MutableLiveData<>();
    public MutableLiveData<PicExamineResponse> picExamineResult = new MutableLiveData<>();

    /**
     * Sends imgUrl with isExamine fixed to "1" and an empty companytype; the outcome arrives in
     * picExamineResult or error.
     */
    public void examinePicUrl(LifecycleOwner owner, String imgUrl) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        map.put("isExamine", "1");
        map.put("companytype", "");
        Observable request = RetrofitHolder.getApiService().examinePicUrl(map);
        ActionDispatcher parser = ActionDispatcher.picExamineParser;
        // Fails fast with a NullPointerException if the service returned no Observable, before any
        // operator is attached.
        Objects.requireNonNull(request);
        // map(parser) turns the raw reply into the BaseResponse the observer expects, on the io
        // thread. observeOn(mainThread) is needed because onNext calls LiveData.setValue, which
        // works only on the main thread.
        Observable observable = request.map(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoDisposeConverter converter = LifecycleUtils.bindToLifecycle(owner);
        // This view model is both the target of onNext and the base view model that receives
        // completion and network errors.
        PicExamineObserver observer = new PicExamineObserver(this, this);
        // Subscribe bound to the owner's lifecycle; non-NPE failures go to the global error handler
        try {
            ((ObservableSubscribeProxy) observable.as(converter)).subscribe(observer);
        } catch (NullPointerException e) {
            // A NullPointerException thrown by subscribe propagates unchanged.
            throw e;
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown; anything else is reported to
            // RxJavaPlugins.onError and then thrown as the cause of a NullPointerException.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Uploads the file at filePath as multipart form data through a separate Retrofit instance and
     * posts the parsed UniversalUploadResponse to uploadResult. The file is read only when OkHttp
     * writes the request body.
     */
    public void uploadFile(LifecycleOwner owner, String filePath) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        File file = new File(filePath);
        String path = file.getPath();
        // The content type is guessed from the file name's extension; an unknown extension gives
        // null, which falls back to multipart/form-data.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentType == null) contentType = "multipart/form-data";
        RequestBody body = RequestBody.create(file, MediaType.parse(contentType));
        String upLoadFileName = file.getName();

        String encodedName = upLoadFileName;
        String req = "";
        String sec = "";
        try {
            // Encodes the name with form rules, e.g. "my pic.jpg" becomes "my+pic.jpg". Encoding
            // runs before signing, so if only signing fails the part still uses the encoded name.
            encodedName = URLEncoder.encode(upLoadFileName, "UTF-8");
            // Signs the body; the result holds [req, sec]
            @SuppressWarnings("unchecked")
            ArrayList<String> sign = (ArrayList<String>) ResponseParser.signRequestBody(body);
            // If the list has only one element, req is already set when get(1) throws, so only sec
            // stays empty.
            req = sign.get(0);
            sec = sign.get(1);
        } catch (Exception e) {
            e.getMessage();
            // 不阻断上传
        }

        // The form carries the file under "file" plus req, sec, the channel id as qf and the
        // stored appVersionCode as iv, which is read with an empty-string default.
        MultipartBody multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", encodedName, body)
                .addFormDataPart("req", req)
                .addFormDataPart("sec", sec)
                .addFormDataPart("qf", PrefsUtil.getChannelId(BaseApplication.instance))
                .addFormDataPart("iv", PrefsUtil.getString2(BaseApplication.instance, "appVersionCode", ""))
                .build();

        // Lazily builds the upload client
        if (RetrofitHolder.uploadRetrofit == null) {
            // The outer null check skips the lock once the client exists; the inner check stops a
            // second thread that also saw null from building another instance.
            synchronized (RetrofitHolder.class) {
                if (RetrofitHolder.uploadRetrofit == null) {
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(ServerConfig.url("https://upload.example"));
                    GsonConverterFactory converterFactory = GsonConverterFactory.create();
                    retrofitBuilder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // The upload client uses 60-second connect, read and write timeouts, the
                    // SslUtils socket factory and trust manager, and the system hostname verifier,
                    // and it retries on connection failure.
                    retrofitBuilder.client(clientBuilder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                            .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.trustManager)
                            .hostnameVerifier(SystemHostnameVerifier.INSTANCE).retryOnConnectionFailure(true)
                            .build());
                    RetrofitHolder.uploadRetrofit = retrofitBuilder.build();
                }
            }
        }
        // Uploads always use uploadRetrofit, not RetrofitHolder.getApiService() like the other
        // calls.
        Observable request = RetrofitHolder.uploadRetrofit.create(ApiService.class).uploadFile(multipart);
        ResultDispatcher parser = ResultDispatcher.uploadParser;
        Objects.requireNonNull(request);
        // uploadParser runs on the io thread and onNext runs on the main thread, where
        // LiveData.setValue is allowed.
        Observable observable = request.map(parser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoDisposeConverter converter = LifecycleUtils.bindToLifecycle(owner);
        // The anonymous observer passes this view model to the base class for completion and
        // network errors. The error it sets in onNext is the enclosing view model's field, since
        // BaseObserver declares no error of its own.
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse responseBody) {
                        String rc = responseBody.getRc();
                        if ("0".equals(rc)) {
                            // The cast requires uploadParser to yield an UniversalUploadResponse
                            // model; any other type throws ClassCastException inside onNext.
                            UniversalUploadResponse result =
                                    (UniversalUploadResponse) responseBody.getModel();
                            uploadResult.setValue(result);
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
            // Same handling as in examinePicUrl: fatal errors are rethrown, and others go to
            // RxJavaPlugins.onError and leave wrapped in a NullPointerException.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}

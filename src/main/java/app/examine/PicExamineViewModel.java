package app.examine;

import androidx.lifecycle.q_2;

import app.api.ApiService;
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

public final class PicExamineViewModel extends BaseViewModel {
    public q_2<List<RefundMsgResponse>> refundMessages = new q_2<>();
    public q_2<Object> result = new q_2<>();
    public q_2<UniversalUploadResponse> uploadResult = new q_2<>();
    public q_2<PicExamineResponse> picExamineResult = new q_2<>();

    /**
     * Submits an image URL with isExamine fixed to "1"; PicExamineObserver puts the result in
     * picExamineResult.
     */
    public void examinePicUrl(androidx.lifecycle.l owner, String imgUrl) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        HashMap<String, Object> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        map.put("isExamine", "1");
        map.put("companytype", "");
        b4.j_2 request = RetrofitHolder.getApiService().examinePicUrl(map);
        ActionDispatcher parser = ActionDispatcher.picExamineParser;
        Objects.requireNonNull(request);
        b4.j_2 observable = new n4.l<>(request, parser).i(v4.a_2.b).e(d4.a_2.a());
        k3.d_2 converter = (k3.d_2) LifecycleUtils.bindLifecycle(owner);
        PicExamineObserver observer = new PicExamineObserver(this, this);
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

    /**
     * Uploads a local file as a multipart form through the upload client; the parsed model lands
     * in uploadResult.
     */
    public void uploadFile(androidx.lifecycle.l owner, String filePath) {
        int apiCode = ResponseParser.DEFAULT_CODE;
        File file = new File(filePath);
        String path = file.getPath();
        // The type is guessed from the file name only; an unknown extension falls back to
        // multipart/form-data.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentType == null) contentType = "multipart/form-data";
        // The file is not read here; a missing path only shows up when the body is written during
        // the call.
        RequestBody body = RequestBody.create(file, MediaType.parse(contentType));
        String upLoadFileName = file.getName();

        String encodedName = upLoadFileName;
        String req = "";
        String sec = "";
        // A failure here still lets the upload go out: the name stays raw if encoding failed, and
        // req and sec stay empty if signing failed.
        try {
            // Spaces become "+" and non-ASCII becomes %XX, e.g. "a b.jpg" is sent as "a+b.jpg".
            encodedName = URLEncoder.encode(upLoadFileName, "UTF-8");
            // Signs the body; the result holds [req, sec]
            @SuppressWarnings("unchecked")
            ArrayList<String> sign = (ArrayList<String>) ResponseParser.signRequestBody(body);
            req = sign.get(0);
            // A list with fewer than two entries throws here and the catch absorbs it, leaving sec
            // empty.
            sec = sign.get(1);
        } catch (Exception e) {
            e.getMessage();
            // 不阻断上传
        }

        // Parts in order: file, req, sec, channel id as qf, and stored appVersionCode as iv, which
        // is empty if none is stored.
        MultipartBody multipart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", encodedName, body)
                .addFormDataPart("req", req)
                .addFormDataPart("sec", sec)
                .addFormDataPart("qf", PrefsUtil.getChannelId(BaseApplication.instance))
                .addFormDataPart("iv", PrefsUtil.getString2(BaseApplication.instance, "appVersionCode", ""))
                .build();

        // Lazily builds the upload client
        if (RetrofitHolder.backupRetrofit == null) {
            // Checked again under the class lock so only one thread builds the client; the outer
            // check skips locking once it is set.
            synchronized (RetrofitHolder.class) {
                if (RetrofitHolder.backupRetrofit == null) {
                    g6.a0_2.b_2 retrofitBuilder = new g6.a0_2.b_2();
                    retrofitBuilder.c("https://upload.example");
                    i6.a_2 converterFactory = i6.a_2.c();
                    retrofitBuilder.d.add(converterFactory);
                    h6.g_2 callAdapterFactory = new h6.g_2();
                    retrofitBuilder.e.add(callAdapterFactory);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // 60-second connect, read and write timeouts, with the TLS setup from
                    // SslUtils.
                    retrofitBuilder.e(clientBuilder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit)
                            .sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.trustManager)
                            .hostnameVerifier(SystemHostnameVerifier.INSTANCE).retryOnConnectionFailure(true)
                            .build());
                    RetrofitHolder.backupRetrofit = retrofitBuilder.d();
                }
            }
        }
        // Uploads always use backupRetrofit, not RetrofitHolder.getApiService() like the other
        // calls.
        b4.j_2 request = RetrofitHolder.backupRetrofit.b(ApiService.class).uploadFile(multipart);
        ResultDispatcher parser = ResultDispatcher.bodyParserTen;
        Objects.requireNonNull(request);
        b4.j_2 observable = new n4.l<>(request, parser).i(v4.a_2.b).e(d4.a_2.a());
        k3.d_2 converter = (k3.d_2) LifecycleUtils.bindLifecycle(owner);
        BaseObserver<BaseResponse> observer = new BaseObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse responseBody) {
                        String rc = responseBody.getRc();
                        if ("0".equals(rc)) {
                            // The cast requires bodyParserTen to yield an UniversalUploadResponse
                            // model; any other type throws ClassCastException inside onNext.
                            UniversalUploadResponse result =
                                    (UniversalUploadResponse) responseBody.getModel();
                            uploadResult.j(result);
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
            // Same rule as the other calls: any non-NPE failure is rethrown as an NPE carrying the
            // cause.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}

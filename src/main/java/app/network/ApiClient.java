/*
 * Builds the app's encrypted API calls and decodes their replies. Most request methods put their
 * parameters in a map, wrap it with V2Request.wrap and serialize it with Gson. encryptRequest then
 * turns that JSON into a URL-encoded req/sec form string, which is sent through the api service.
 * Each reply passes through decodeResponse and is parsed into a typed result only when the decoded
 * text contains "rc". uploadFile signs stored device and user fields with buildSignedParams
 * instead, and getOssSign blocks while the other calls return Observables that work on the IO
 * scheduler and deliver on the Android main thread. One client is shared through getInstance.
 */
package app.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.v2model.CashOrderResponse2;
import com.sollavex.pumpkinpy.bean.v2model.DeviceInfoResponse;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.OssSignResponse;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.SyncTtsResponse;
import com.sollavex.pumpkinpy.bean.v2model.UpdateInfoResponse;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.callback.ActionDispatcher;
import app.callback.UploadConsumer;
import app.common.CommonUtils;
import app.crypto.Base64Utils;
import app.crypto.CryptoUtil;
import app.util.PrefsUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Content type for every encrypted request body: encryptRequest yields a form-style
     * "req=...&sec=..." string, so the body is labelled URL-encoded UTF-8 form data.
     */
    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    public final TrustAllCertificates __trustManager = new TrustAllCertificates();
    public ApiService api;
    public ApiService baseUrlApi;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * client.
     */
    public static volatile ApiClient instance;
    /**
     * Read only inside the constructor, so assigning a new value after the singleton exists does
     * not change where baseUrlApi points.
     */
    public static String BASE_URL = "http://10.9.9.128:20003";


    /**
     * Both services share one OkHttp client, the RxJava2 call adapter and the Gson converter; they
     * differ only in base URL.
     */
    public ApiClient() {
        // Only the connect timeout is raised, to 60 seconds; read and write timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient.build());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        // The base URL set here applies only to the service built next. The later baseUrl call
        // replaces it for baseUrlApi, so each build() must follow its own baseUrl. Both hosts go
        // through ServerConfig, the one host setting.
        builder.baseUrl(ServerConfig.url("http://service.example"));
        this.api = builder.build().create(ApiService.class);
        builder.baseUrl(ServerConfig.url(BASE_URL));
        this.baseUrlApi = builder.build().create(ApiService.class);
    }

    /**
     * Lazily creates the single client; the second null check inside the lock stops two threads
     * that both saw null from building two instances.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Reply parser used by uploadFile: a reply that fails to decode gives "" from decodeResponse,
     * which has no "rc", so the caller gets an empty ResultV2 instead of an exception.
     */
    public static ResultV2 parseResult(ApiClient client, ResponseBody responseBody) {
        String response = client.decodeResponse(responseBody);
        return !response.contains("rc") ? new ResultV2<>()
                : (ResultV2) new Gson().fromJson(response, new UniversalUploadTypeToken().getType());
    }

    /**
     * Same as parseResult, but parses with the caller's Gson into the PicExamineTypeToken type.
     */
    public static ResultV2 parseResultV2WithGson(ApiClient client, Gson gson, ResponseBody responseBody) {
        String response = client.decodeResponse(responseBody);
        return !response.contains("rc") ? new ResultV2<>()
                : (ResultV2) gson.fromJson(response, new PicExamineTypeToken().getType());
    }

    /**
     * Sends an empty parameter map, so the body holds only what V2Request.wrap builds from it.
     */
    @SuppressWarnings("unchecked")
    public final Observable<ResultV2<UpdateInfoResponse>> getUpdateInfo() {
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        // The result is already a complete "req=...&sec=..." form string, so it is sent as a raw
        // body rather than through FormBody, which would encode it a second time.
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        // Nothing is sent until the returned Observable is subscribed, because Retrofit's RxJava2
        // calls are cold.
        Observable source = api.updateInfo(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                // The "rc" check is a substring test on the decoded text; for example, a failed
                // decode returns "", so the subscriber gets new ResultV2 rather than a Gson error.
                if (response.contains("rc")) {
                    return gson.fromJson(response, new UpdateInfoTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        // The request and the decode both run on the IO scheduler; only the parsed result is
        // delivered on the main thread.
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // doOnError only observes the failure and the error still reaches the subscriber, unlike
        // the coupon calls, which add onErrorReturnItem.
        return mapped.doOnError(new OssErrorHandler());
    }

    /**
     * 设备信息: asks the server for this install's device id (did), which identifies the owner of
     * works while nobody is logged in.
     */
    @SuppressWarnings("unchecked")
    public final Observable<ResultV2<DeviceInfoResponse>> getDeviceInfo() {
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encryptRequest(gson.toJson(V2Request.wrap(new HashMap<>()))));
        // The lambda reuses the gson built for the request, so both directions use the same
        // default Gson settings.
        Function<ResponseBody, ResultV2<DeviceInfoResponse>> converter = responseBody -> {
            String response = decodeResponse(responseBody);
            return response.contains("rc") ? gson.fromJson(response, new DeviceInfoTypeToken().getType()) : new ResultV2<>();
        };
        Observable mapped = api.deviceInfo(body).map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new ErrorMessageConsumer());
    }

    public final Observable<QryCouponResponse> getCoupon(String yhqid, String opertype) {
        // With no stored userId the request is skipped and EmptyCouponEmitter supplies one empty
        // QryCouponResponse, so callers see a value rather than an error.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return Observable.create(new EmptyCouponEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("yhqid", yhqid);
        map.put("opertype", opertype);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.coupon(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    // Coupon replies are parsed straight into QryCouponResponse, not wrapped in
                    // ResultV2.
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The handler shows a toast, then onErrorReturnItem replaces the failure with an empty
        // QryCouponResponse, so errors from the chain above do not reach the subscriber.
        return mapped.doOnError(new CouponErrorHandler()).onErrorReturnItem(new QryCouponResponse());
    }

    /**
     * Blocking call: execute runs on the caller's thread, so it must not run on the Android main
     * thread, where network access throws. Returns null on IOException, an empty ResultV2 when the
     * reply can't be decoded, and the parsed signature result otherwise.
     */
    public final ResultV2<OssSignResponse> getOssSign(String constr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("constr", constr);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Call<ResponseBody> call = api.ossSign(body);
        try {
            // body() is null for a non-2xx reply; decodeResponse then fails inside its try and
            // returns "", which gives an empty ResultV2.
            ResponseBody responseBody = (ResponseBody) call.execute().body();
            String content = decodeResponse(responseBody);
            if (content.contains("rc")) {
                return gson.fromJson(content, new OssSignTypeToken().getType());
            }
            return new ResultV2<>();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson writes the ReportSensitiveRequest list as a nested JSON array inside the encrypted
     * body, next to beforetext.
     */
    public final Observable<ResultV2<Object>> reportSensitive(String beforetext, List<ReportSensitiveRequest> list) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("beforetext", beforetext);
        map.put("list", list);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.reportSensitive(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new ObjectResultTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new ReportErrorHandler());
    }

    /**
     * 文本内容审核
     */
    public final Observable checkText(String text, String isExamine, String isUseThirdService) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("isExamine", isExamine);
        // Besides the caller's text and two flags, type, application and function are fixed for
        // this call, and companytype is sent as an empty string.
        map.put("type", "1");
        map.put("isUseThirdService", isUseThirdService);
        map.put("application", "peiyin");
        map.put("function", "1");
        map.put("companytype", "");
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.checkText(body);
        // TextExamineConverter receives this client and the request's Gson and maps each raw reply
        // to the emitted item.
        TextExamineConverter converter = new TextExamineConverter(this, gson);
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new ErrorMessageConsumer());
    }

    /**
     * 图片内容审核
     */
    public final Observable checkImage(String imgUrl, String isExamine) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        map.put("isExamine", isExamine);
        map.put("companytype", "");
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.checkImage(body);
        // UploadConsumer maps the image-check reply; it gets this client and the same Gson.
        UploadConsumer converter = new UploadConsumer(this, gson);
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(ActionDispatcher.listDefaultSink);
    }

    /**
     * 主播列表
     */
    @SuppressWarnings("unchecked")
    public final Observable<ResultV2<QryTtsZhuboResponse>> getTtsZhubo() {
        // Empty parameter map, as in getUpdateInfo.
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.ttsZhubo(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new QryTtsZhuboTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new TtsZhuboErrorHandler());
    }

    @SuppressWarnings("unchecked")
    public final Observable<ResultV2<SyncTtsResponse>> syncTts(String text, String zbid, String volume, String speed, String pitch, String samplerate,
                                                          String audiotype, String isurl, String emotion, String emotiondegree) {
        // The ten synthesis settings go as strings under their own keys; none is checked here, so
        // values reach the server as given.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("zbid", zbid);
        map.put("volume", volume);
        map.put("speed", speed);
        map.put("pitch", pitch);
        map.put("samplerate", samplerate);
        map.put("audiotype", audiotype);
        map.put("isurl", isurl);
        map.put("emotion", emotion);
        map.put("emotiondegree", emotiondegree);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.syncTts(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new SyncTtsTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new SyncTtsErrorHandler());
    }

    /**
     * 微信登录信息获取
     */
    @SuppressWarnings("unchecked")
    public final Observable<ResultV2<LoginWechatResponse>> loginWechat() {
        // A logged-out user gets LoginCompleteEmitter, which completes with no item, so the
        // subscriber's onNext is not called for this call.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return Observable.create(new LoginCompleteEmitter());
        }
        // active is "1" when no userActive value has been stored.
        String userActive = PrefsUtil.getString2(BaseApplication.appContext, "userActive", "1");
        final HashMap<String, Object> map = new HashMap<>();
        map.put("active", userActive);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.loginWechat(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new WechatLoginTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new LoginErrorHandler());
    }

    /**
     * 优惠券列表
     */
    public final Observable<QryCouponResponse> getCouponList() {
        // Same logged-out shortcut as getCoupon, using EmptyCouponListEmitter.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return Observable.create(new EmptyCouponListEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.couponList(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new CouponListErrorHandler()).onErrorReturnItem(new QryCouponResponse());
    }

    /**
     * vip
     */
    public final Observable<QryCouponResponse> getVipCoupon(String ctime, String isvip) {
        // Same logged-out shortcut, using VipCouponEmitter; errors later become an empty response
        // through onErrorReturnItem.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return Observable.create(new VipCouponEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("ctime", ctime);
        map.put("isvip", isvip);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        Observable source = api.vipCoupon(body);
        Function converter = new Function() {
            @Override
            public final Object apply(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new VipCouponErrorHandler()).onErrorReturnItem(new QryCouponResponse());
    }

    /**
     * Places a VIP order without a coupon (the body of the confirm button's request with extdata
     * ""); MyVipActivity.placeOrder sends it.
     */
    public final Observable<ResultV2<CashOrderResponse2>> placeOrder(String vipType, String payType) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("viptype", vipType);
        map.put("paytype", payType);
        // extdata and sviptype are always sent as empty strings from this method.
        map.put("extdata", "");
        map.put("sviptype", "");
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encryptRequest(gson.toJson(V2Request.wrap(map))));
        // CashOrderConverter gets this client and the request's Gson to decode and parse the order
        // reply.
        Observable mapped = api.cashVipOrder(body).map(new CashOrderConverter(this, gson))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(new ErrorMessageConsumer());
    }

    /**
     * 文件上传
     */
    public final Observable uploadFile(final String path) {
        File file = new File(path);
        // Guesses the MIME type from the file name's extension with the JDK file-name map; an
        // unknown extension falls back to multipart/form-data.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
        if (contentType == null) {
            contentType = "multipart/form-data";
        }
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(contentType));
        String fileName = file.getName();
        String encryptedValue = "";
        String keyValue = "";
        try {
            // URL-encodes the name for the multipart header; for example "my clip.mp3" becomes
            // "my+clip.mp3".
            fileName = URLEncoder.encode(fileName, "UTF-8");
            // A file body is not a FormBody, so buildSignedParams signs only the stored fields; if
            // it returns an empty list, get(0) throws and both req and sec stay "".
            ArrayList<String> valueList = (ArrayList<String>) buildSignedParams(requestBody);
            encryptedValue = valueList.get(0);
            keyValue = valueList.get(1);
        } catch (Exception e) {
            e.getMessage();
            keyValue = "";
        }

        // qf carries the stored "qd" value and iv carries the stored appVersionCode, both as plain
        // form fields beside the encrypted req and sec.
        MultipartBody requestBody1 = (new MultipartBody.Builder()).setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, requestBody)
                .addFormDataPart("req", encryptedValue)
                .addFormDataPart("sec", keyValue)
                .addFormDataPart("qf", PrefsUtil.getString2(BaseApplication.appContext, "qd", ""))
                .addFormDataPart("iv", PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", ""))
                .build();

        // The multipart upload does not use encryptRequest; the file bytes are sent as they are.
        Observable source = this.api.upload(requestBody1);
        // Upload replies go through parseResult, so a reply without "rc" becomes an empty
        // ResultV2.
        Function<ResponseBody, ResultV2> converter = body -> parseResult(this, body);
        Observable mapped = source.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return mapped.doOnError(ActionDispatcher.webErrorLogger);
    }

    /**
     * 文件下载
     */
    public final Observable<Boolean> downloadFile(final String fileUrl, final String savePath) {
        // api.download receives the URL as given; the reply body is read in the map step on the IO
        // scheduler.
        Observable source = api.download(fileUrl);
        // StreamToFileFunction writes the body to savePath, and its return value becomes the
        // emitted item.
        StreamToFileFunction writeToFile = new StreamToFileFunction(savePath);
        Observable mapped = source.map(writeToFile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Any failure in the download or the write becomes a single false after
        // ImageCheckErrorHandler has seen it.
        return mapped.doOnError(new ImageCheckErrorHandler()).onErrorReturnItem(Boolean.FALSE);
    }


    /**
     * Expects a reply of the form resp=<first>&<four more characters><second>. The first field,
     * URL-decoded, and the last 16 characters of the decoded and unwrapped second field are passed
     * to CryptoUtil.decrypt, whose output is the JSON that callers test for "rc".
     */
    public final String decodeResponse(ResponseBody responseBody) {
        try {
            // string() reads the whole body and closes it, so the body cannot be read again; a
            // null body throws here and ends in the catch.
            String rawResponse = responseBody.string();
            // If no response field found, return empty
            if (!rawResponse.contains("resp=")) {
                return "";
            }
            // Strip the "resp=" prefix and the five-character separator before the second field
            String respPart = rawResponse.substring(5, rawResponse.indexOf("&"));
            // For "resp=AB&sec=CD", respPart is "AB" (index 5 up to the "&") and encoded is "CD"
            // (five past the "&"); with no "&", indexOf gives -1, substring throws, and "" is
            // returned.
            String encoded = rawResponse.substring(rawResponse.indexOf("&") + 5, rawResponse.length());
            String key = URLDecoder.decode(respPart, "UTF-8");
            String decodedEnc = URLDecoder.decode(encoded, "UTF-8");
            // The second field is Base64 text once URL-decoded; its bytes are unwrapped by
            // CryptoUtil before the tail is taken.
            byte[] encDecoded = Base64Utils.decode(decodedEnc);
            byte[] decrypted = CryptoUtil.unwrap(encDecoded);
            String decryptedStr = new String(decrypted);
            // Only the last 16 characters of the unwrapped text are used; a shorter text makes
            // substring throw, so the method returns "".
            String secondHalf = decryptedStr.substring(decryptedStr.length() - 16);
            return CryptoUtil.decrypt(key, secondHalf);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

    /**
     * Each call asks CryptoUtil.generateKey for a key, encrypts the JSON with it, then encrypts
     * the key's bytes with CommonUtils.encryptWithPublicKey and Base64-encodes them as sec.
     */
    public final String encryptRequest(String jsonStr) {
        try {
            String aesKey = CryptoUtil.generateKey();
            String cipherVal = CryptoUtil.encrypt(jsonStr, aesKey);
            String digestVal = Base64Utils.encode(CommonUtils.encryptWithPublicKey(aesKey.getBytes()));
            // Both values are URL-encoded because Base64 text can hold +, / and =, which would
            // otherwise be misread in a form body.
            return "req=" + URLEncoder.encode(cipherVal, "UTF-8") + "&sec=" + URLEncoder.encode(digestVal, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            // On failure the body becomes "", and the request is still sent, carrying no req or
            // sec fields.
            return "";
        }
    }

    /**
     * Collects a formatted timestamp and the stored qd, bimei, simei, did, userId and
     * appVersionCode values, then appends any fields of a FormBody argument. Returns the encrypted
     * JSON of all of them followed by the public-key-encrypted key.
     */
    public static List buildSignedParams(RequestBody requestBody) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // t is the current time formatted by CommonUtils.formatTimestamp, so the signed payload
        // changes over time.
        formBuilder.add("t", CommonUtils.formatTimestamp(System.currentTimeMillis()));
        formBuilder.add("qd", PrefsUtil.getString2(BaseApplication.appContext, "qd", ""));
        formBuilder.add("bimei", PrefsUtil.getString2(BaseApplication.appContext, "bimei", ""));
        formBuilder.add("simei", PrefsUtil.getString2(BaseApplication.appContext, "simei", ""));
        formBuilder.add("did", PrefsUtil.getString2(BaseApplication.appContext, "did", ""));
        formBuilder.add("uid", PrefsUtil.getString2(BaseApplication.appContext, "userId", ""));
        formBuilder.add("ver", PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", ""));
        if (!TextUtils.isEmpty("")) {
            formBuilder.add("osstype", "");
        }

        // Only FormBody fields are copied, in their already-encoded form; other body types, such
        // as uploadFile's file body, add nothing.
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            int itemCount = formBody.size();
            for (int i = 0; i < itemCount; i++) {
                String fieldName = formBody.encodedName(i);
                String fieldValue = formBody.encodedValue(i);
                formBuilder.addEncoded(fieldName, fieldValue);
            }
        }

        // Stored fields come first and copied fields after, so a copied field wins when the map
        // below is filled.
        FormBody finalRequestBody = formBuilder.build();
        // A later field overwrites an earlier one with the same name, so a FormBody field named
        // uid replaces the stored userId; name() and value() return decoded text.
        HashMap<String, String> paramMap = new HashMap<>();
        try {
            for (int i = 0; i < finalRequestBody.size(); i++) {
                paramMap.put(finalRequestBody.name(i), finalRequestBody.value(i));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        // HashMap order is not defined, so the key order in this JSON can vary between calls.
        String plainText = new Gson().toJson(paramMap);
        ArrayList<String> verifyParams = new ArrayList<>();
        try {
            String aesKeyStr = CryptoUtil.generateKey();
            String encryptedJson = CryptoUtil.encrypt(plainText, aesKeyStr);
            // Same key handling as encryptRequest, but both strings are returned without URL
            // encoding because uploadFile sends them as separate multipart parts.
            String signatureB64 = Base64Utils.encode(CommonUtils.encryptWithPublicKey(aesKeyStr.getBytes()));
            verifyParams.add(encryptedJson);
            verifyParams.add(signatureB64);
        } catch (Exception e) {
            e.getMessage();

        }
        // The list is either empty or holds exactly two items, cipher text first, because both
        // adds come after both crypto steps.
        return verifyParams;
    }
}

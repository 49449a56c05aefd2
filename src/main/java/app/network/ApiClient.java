package app.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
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

import app.callback.ActionDispatcher;
import app.callback.UploadConsumer;
import app.common.CommonUtils;
import app.crypto.Base64Utils;
import app.crypto.CryptoUtil;
import app.util.PrefsUtil;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds encrypted form requests for the v2 endpoints and decodes the matching encrypted
 * responses. Every request body comes from encryptRequest and every response passes through
 * decodeResponse.
 */
public final class ApiClient {

    /**
     * Request bodies are "req=...&sec=..." strings built by encryptRequest, so they are sent as
     * URL-encoded form data.
     */
    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    public final TrustAllCertificates __trustManager = new TrustAllCertificates();
    public ApiService api;
    public ApiService baseUrlApi;
    public static ApiClient instance;
    public static String BASE_URL = "http://10.9.9.128:20003";


    /**
     * Both services share one builder setup and differ only in base URL.
     */
    public ApiClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS);
        g6.a0_2.b_2 builder = new g6.a0_2.b_2();
        builder.e(okHttpClient.build());
        builder.e.add(new h6.g_2());
        builder.d.add(i6.a_2.c());
        // The base URL set here applies only to the service built next. The later call to c
        // replaces it for baseUrlApi, so each d() must follow its own c.
        builder.c("http://service.example");
        this.api = builder.d().b(ApiService.class);
        builder.c(BASE_URL);
        this.baseUrlApi = builder.d().b(ApiService.class);
    }

    /**
     * Creates the shared client on first use. The class lock stops two threads that both pass the
     * null check from each building one.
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
     * Any decoded text containing "rc" anywhere is handed to Gson. A body that fails to decode
     * yields "", so the caller gets an empty ResultV2 rather than an exception.
     */
    public static ResultV2 parseResult(ApiClient client, ResponseBody responseBody) {
        String response = client.decodeResponse(responseBody);
        return !response.contains("rc") ? new ResultV2<>()
                : (ResultV2) new Gson().fromJson(response, new ParseResultTypeToken().getType());
    }

    /**
     * Same as parseResult, but uses the Gson instance passed in.
     */
    public static ResultV2 parseResultWithGson(ApiClient client, Gson gson, ResponseBody responseBody) {
        String response = client.decodeResponse(responseBody);
        return !response.contains("rc") ? new ResultV2<>()
                : (ResultV2) gson.fromJson(response, new ParseResultWithGsonTypeToken().getType());
    }

    @SuppressWarnings("unchecked")
    public final b4.j_2<ResultV2<UpdateInfoResponse>> getUpdateInfo() {
        // The map is empty, so only what V2Request.wrap adds is sent.
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.updateInfo(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                // A response that cannot be decoded, or has no "rc", becomes an empty ResultV2
                // instead of an error.
                if (response.contains("rc")) {
                    return gson.fromJson(response, new UpdateInfoTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new OssErrorHandler()));
    }

    public final b4.j_2<QryCouponResponse> getCoupon(String yhqid, String opertype) {
        // Without a stored user id no request is sent; an empty QryCouponResponse is emitted
        // locally instead.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return new n4.c_2<>(new EmptyCouponEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("yhqid", yhqid);
        map.put("opertype", opertype);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.coupon(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return new n4.d_2<>(mapped, new CouponErrorHandler()).f(new QryCouponResponse());
    }

    /**
     * Unlike the other calls, this returns the parsed result directly, so the calling thread waits
     * for the response. It returns null if the call throws IOException, and an empty ResultV2 if
     * the body lacks "rc".
     */
    public final ResultV2<OssSignResponse> getOssSign(String constr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("constr", constr);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        g6.b_2<ResponseBody> call = api.ossSign(body);
        try {
            ResponseBody responseBody = (ResponseBody) call.execute().b;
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

    public final b4.j_2<ResultV2<Object>> reportSensitive(String beforetext, List<ReportSensitiveRequest> list) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("beforetext", beforetext);
        // Gson serializes the list as a JSON array inside the encrypted payload.
        map.put("list", list);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.reportSensitive(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new ReportResultTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new ReportErrorHandler()));
    }

    /**
     * 文本内容审核
     */
    public final b4.j_2 checkText(String text, String isExamine, String isUseThirdService) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("isExamine", isExamine);
        // type, application, function and companytype are fixed for every text check. Only the
        // text and the two flags vary per call.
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

        b4.j_2 source = api.checkText(body);
        TextExamineConverter converter = new TextExamineConverter(this, gson);
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new TextCheckErrorHandler()));
    }

    /**
     * 图片内容审核
     */
    public final b4.j_2 checkImage(String imgUrl, String isExamine) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("imgUrl", imgUrl);
        map.put("isExamine", isExamine);
        // companytype is always sent empty.
        map.put("companytype", "");
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.checkImage(body);
        UploadConsumer converter = new UploadConsumer(this, gson);
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, ActionDispatcher.listDefaultSink));
    }

    /**
     * 主播列表
     */
    @SuppressWarnings("unchecked")
    public final b4.j_2<ResultV2<QryTtsZhuboResponse>> getTtsZhubo() {
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.ttsZhubo(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new QryTtsZhuboTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new TtsZhuboErrorHandler()));
    }

    @SuppressWarnings("unchecked")
    public final b4.j_2<ResultV2<SyncTtsResponse>> syncTts(String text, String zbid, String volume, String speed, String pitch, String samplerate,
                                                          String audiotype, String isurl, String emotion, String emotiondegree) {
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

        b4.j_2 source = api.syncTts(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new SyncTtsTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new SyncTtsErrorHandler()));
    }

    /**
     * 微信登录信息获取
     */
    @SuppressWarnings("unchecked")
    public final b4.j_2<ResultV2<LoginWechatResponse>> loginWechat() {
        // Without a stored user id the stream completes at once with no value, so subscribers get
        // neither a result nor an error.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return new n4.c_2<>(new LoginCompleteEmitter());
        }
        // Defaults to "1" when no active flag has been saved.
        String userActive = PrefsUtil.getString2(BaseApplication.appContext, "userActive", "1");
        final HashMap<String, Object> map = new HashMap<>();
        map.put("active", userActive);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.loginWechat(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, new WechatLoginTypeToken().getType());
                }
                return new ResultV2<>();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, new LoginErrorHandler()));
    }

    /**
     * 优惠券列表
     */
    public final b4.j_2<QryCouponResponse> getCouponList() {
        // Without a stored user id, an empty list response is emitted locally and no request is
        // made.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return new n4.c_2<>(new EmptyCouponListEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.couponList(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return new n4.d_2<>(mapped, new CouponListErrorHandler()).f(new QryCouponResponse());
    }

    /**
     * vip
     */
    public final b4.j_2<QryCouponResponse> getVipCoupon(String ctime, String isvip) {
        // Without a stored user id, an empty response is emitted locally and no request is made.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            return new n4.c_2<>(new VipCouponEmitter());
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("ctime", ctime);
        map.put("isvip", isvip);
        HashMap<String, Object> wrapped = V2Request.wrap(map);
        Gson gson = new Gson();
        String reqJson = gson.toJson(wrapped);
        String encrypted = encryptRequest(reqJson);
        RequestBody body = RequestBody.create(FORM_MEDIA_TYPE, encrypted);

        b4.j_2 source = api.vipCoupon(body);
        g4.c_2 converter = new g4.c_2() {
            @Override
            public final Object b(Object responseBody) throws Exception {
                String response = decodeResponse((ResponseBody) responseBody);
                if (response.contains("rc")) {
                    return gson.fromJson(response, QryCouponResponse.class);
                }
                return new QryCouponResponse();
            }
        };
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return new n4.d_2<>(mapped, new VipCouponErrorHandler()).f(new QryCouponResponse());
    }

    /**
     * 文件上传
     */
    public final b4.j_2 uploadFile(final String path) {
        File file = new File(path);
        // The content type is guessed from the file name's extension. Unknown extensions fall back
        // to "multipart/form-data".
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
        if (contentType == null) {
            contentType = "multipart/form-data";
        }
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(contentType));
        String fileName = file.getName();
        String encryptedValue = "";
        String keyValue = "";
        try {
            // The part's file name is URL-encoded, e.g. "my clip.mp3" becomes "my+clip.mp3".
            fileName = URLEncoder.encode(fileName, "UTF-8");
            // requestBody is a file body, not a FormBody, so only the preference fields from
            // buildSignedParams are signed, not the file. If signing fails the list is empty,
            // get(0) throws, and req and sec are sent as empty strings.
            ArrayList<String> valueList = (ArrayList<String>) buildSignedParams(requestBody);
            encryptedValue = valueList.get(0);
            keyValue = valueList.get(1);
        } catch (Exception e) {
            e.getMessage();
            keyValue = "";
        }

        // The fields qf and iv carry the stored "qd" and "appVersionCode" values. The signed
        // payload sends the same values under the names qd and ver.
        MultipartBody requestBody1 = (new MultipartBody.Builder()).setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, requestBody)
                .addFormDataPart("req", encryptedValue)
                .addFormDataPart("sec", keyValue)
                .addFormDataPart("qf", PrefsUtil.getString2(BaseApplication.appContext, "qd", ""))
                .addFormDataPart("iv", PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", ""))
                .build();

        b4.j_2 source = this.api.upload(requestBody1);
        com.airbnb.lottie.d_2 converter = new com.airbnb.lottie.d_2(this, 9);
        b4.j_2 mapped = new n4.l<>(source, converter).i(v4.a_2.b).e(d4.a_2.a());
        return androidx.activity.e_2.d(new n4.d_2<>(mapped, ActionDispatcher.webErrorLogger));
    }

    /**
     * 文件下载
     */
    public final b4.j_2<Boolean> downloadFile(final String fileUrl, final String savePath) {
        // The stream yields whatever AppUtil.writeStreamToFile returns for savePath.
        b4.j_2 source = api.download(fileUrl);
        StreamToFileFunction writeToFile = new StreamToFileFunction(savePath);
        b4.j_2 mapped = new n4.l<>(source, writeToFile).i(v4.a_2.b).e(d4.a_2.a());
        return new n4.d_2<>(mapped, new ImageCheckErrorHandler()).f(Boolean.FALSE);
    }


    /**
     * Returns "" on any failure: no "resp=", no "&", decrypted text shorter than 16 characters, or
     * a Base64 or crypto error. Callers see that as "no rc" and map it to an empty result.
     */
    public final String decodeResponse(ResponseBody responseBody) {
        try {
            String rawResponse = responseBody.string();
            // If no response field found, return empty
            if (!rawResponse.contains("resp=")) {
                return "";
            }
            // Strip the "resp=" prefix and the five-character separator before the second field
            String respPart = rawResponse.substring(5, rawResponse.indexOf("&"));
            // For "resp=abc&xxxx=def", respPart is "abc" and encoded is "def". The first field
            // must start the body, and the separator is exactly five characters starting at the
            // first "&".
            String encoded = rawResponse.substring(rawResponse.indexOf("&") + 5, rawResponse.length());
            String key = URLDecoder.decode(respPart, "UTF-8");
            String decodedEnc = URLDecoder.decode(encoded, "UTF-8");
            byte[] encDecoded = Base64Utils.decode(decodedEnc);
            byte[] decrypted = CryptoUtil.unwrap(encDecoded);
            String decryptedStr = new String(decrypted);
            // The URL-decoded first field is decrypt's first argument. The last 16 characters of
            // the unwrapped second field are its second argument.
            String secondHalf = decryptedStr.substring(decryptedStr.length() - 16);
            return CryptoUtil.decrypt(key, secondHalf);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

    /**
     * A new key is generated for each request. The body carries the ciphertext as req and a Base64
     * digest of the key as sec, both URL-encoded. On failure "" is returned, so the request goes
     * out with an empty body.
     */
    public final String encryptRequest(String jsonStr) {
        try {
            String aesKey = CryptoUtil.generateKey();
            String cipherVal = CryptoUtil.encrypt(jsonStr, aesKey);
            String digestVal = Base64Utils.encode(CommonUtils.digest(aesKey.getBytes()));
            return "req=" + URLEncoder.encode(cipherVal, "UTF-8") + "&sec=" + URLEncoder.encode(digestVal, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return "";
        }
    }

    /**
     * Gathers timestamp, channel, device, user and version fields from preferences, plus any
     * fields of a FormBody. These are encrypted as JSON with a fresh key, and the result is
     * [ciphertext, Base64 key digest]. If encryption fails the list is empty.
     */
    public static List buildSignedParams(RequestBody requestBody) {
        FormBody.Builder formBuilder = new FormBody.Builder();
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

        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            int itemCount = formBody.size();
            for (int i = 0; i < itemCount; i++) {
                String fieldName = formBody.encodedName(i);
                String fieldValue = formBody.encodedValue(i);
                // Added in encoded form so existing escapes are not encoded a second time.
                formBuilder.addEncoded(fieldName, fieldValue);
            }
        }

        FormBody finalRequestBody = formBuilder.build();
        // The map keeps only the last value per name, so a form field named like a base field (for
        // example uid) overrides it in the signed JSON. Names and values are read decoded here.
        HashMap<String, String> paramMap = new HashMap<>();
        try {
            for (int i = 0; i < finalRequestBody.size(); i++) {
                paramMap.put(finalRequestBody.name(i), finalRequestBody.value(i));
            }
        } catch (Exception e) {
            e.getMessage();
        }


        String plainText = new Gson().toJson(paramMap);
        ArrayList<String> verifyParams = new ArrayList<>();
        try {
            String aesKeyStr = CryptoUtil.generateKey();
            String encryptedJson = CryptoUtil.encrypt(plainText, aesKeyStr);
            String signatureB64 = Base64Utils.encode(CommonUtils.digest(aesKeyStr.getBytes()));
            verifyParams.add(encryptedJson);
            verifyParams.add(signatureB64);
        } catch (Exception e) {
            e.getMessage();

        }
        return verifyParams;
    }
}

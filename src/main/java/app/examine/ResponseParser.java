/*
 * Turns raw OkHttp response bodies into typed BaseResponse objects and builds encrypted request
 * payloads. Every parse method reads the body as a string and returns an empty BaseResponse when
 * the text lacks the substring "rc". Otherwise Gson deserializes the text into the generic type
 * captured by a TypeToken subclass. signRequestBody merges common device and user fields with a
 * form body and serializes them to JSON. It returns that JSON encrypted under a fresh key,
 * together with the key encrypted by a public key.
 */
package app.examine;

import android.text.TextUtils;

import app.util.PrefsUtil;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.common.CommonUtils;
import app.crypto.Base64Utils;
import app.crypto.CryptoUtil;
import http.BodyReader;

public final class ResponseParser {

    public static BaseResponse parseBillCashList(ResponseBody body) {
        String json = BodyReader.readString(body);
        // The check is a plain substring test, not a JSON key lookup. A body of "{}" yields new
        // BaseResponse(), while {"rc":0,...} or any text containing "rc" anywhere goes to Gson,
        // which can still throw on malformed JSON.
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new BillCashType()).getType()));
    }

    public static BaseResponse parseTextExamination(ResponseBody body) {

        String json = BodyReader.readString(body);
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new TextExamineType()).getType()));
    }

    public static BaseResponse parsePicExamine(ResponseBody body) {

        String json = BodyReader.readString(body);
        final BaseResponse response = (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new PicExamineType()).getType()));
        return response;
    }

    public static BaseResponse parseUpload(ResponseBody body) {

        String json = BodyReader.readString(body);
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new UploadResponseType()).getType()));
    }

    public static BaseResponse parseReportList(ResponseBody body) {

        String json = BodyReader.readString(body);
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new ReportListType()).getType()));
    }

    public static BaseResponse parseBaseResponse(ResponseBody body) {

        String json = BodyReader.readString(body);
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new BaseResponseType()).getType()));
    }

    public static BaseResponse parseRefundMessageList(ResponseBody body) {

        String json = BodyReader.readString(body);
        return (BaseResponse) (!json.contains("rc") ? new BaseResponse() : new Gson().fromJson(json, (new RefundMessagesType()).getType()));
    }


    public static BaseResponse parseObject(ResponseBody body){
        String string =BodyReader.readString(body);
        return (BaseResponse) (!string.contains("rc") ? new BaseResponse() : new Gson().fromJson(string, (new ObjectResponseType()).getType()));
    }
    public static BaseResponse parseObjectDefault(ResponseBody body){
        String string =BodyReader.readString(body);
        return (BaseResponse) (!string.contains("rc") ? new BaseResponse() : new Gson().fromJson(string, (new ObjectResponseDefaultType()).getType()));
    }

    public static List signRequestBody(RequestBody body) {

        FormBody.Builder builder = new FormBody.Builder();
        // The common fields t, qd, bimei, simei, did, uid and ver are added first. Apart from t,
        // each is read from PrefsUtil with "" passed as the default.
        String value = CommonUtils.formatTimestamp(System.currentTimeMillis());
        builder.add("t", value);
        String channel = PrefsUtil.getString2(BaseApplication.appContext, "qd", "");
        builder.add("qd", channel);
        value = PrefsUtil.getString2(BaseApplication.appContext, "bimei", "");
        builder.add("bimei", value);
        value = PrefsUtil.getString2(BaseApplication.appContext, "simei", "");
        builder.add("simei", value);
        value = PrefsUtil.getString2(BaseApplication.appContext, "did", "");
        builder.add("did", value);
        value = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        builder.add("uid", value);
        value = PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", "");
        builder.add("ver", value);
        if (!TextUtils.isEmpty("")) {
            builder.add("osstype", "");
        }

        // Only a FormBody contributes fields; a null or non-form body leaves just the common
        // fields. addEncoded stops the caller's already-encoded names and values from being
        // encoded a second time.
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;

            for (int i = 0; i < formBody.size(); ++i) {
                String encodedName = formBody.encodedName(i);
                String encodedValue = formBody.encodedValue(i);
                builder.addEncoded(encodedName, encodedValue);
            }
        }

        FormBody merged = builder.build();
        // Keys are the decoded names, and a later field replaces an earlier one of the same name.
        // Because caller fields are added after the common ones, a caller field named t overrides
        // the generated timestamp.
        HashMap params = new HashMap();

        try {
            for (int i = 0; i < merged.size(); ++i) {
                params.put(merged.name(i), merged.value(i));
            }
        } catch (Exception e) {
            e.getMessage();
        }

        String json = (new Gson()).toJson(params);
        ArrayList result = new ArrayList();

        try {
            // All three values are computed before either add. The list therefore holds exactly
            // [encrypted JSON, Base64 encrypted key], or is empty when any crypto step throws.
            String key = CryptoUtil.generateKey();
            String encrypted = CryptoUtil.encrypt(json, key);
            String encryptedKey = Base64Utils.encode(CommonUtils.encryptWithPublicKey(key.getBytes()));
            result.add(encrypted);
            result.add(encryptedKey);
        } catch (Exception e) {
            e.getMessage();
        }

        return result;
    }
    public static final int DEFAULT_CODE = 0;
}

/*
 * Declares Retrofit endpoints, relative to the client's base URL, that hand back the raw
 * ResponseBody so each caller decodes it itself. Every method returns an RxJava Observable except
 * ossSign, which returns a Call. Several server paths (check/text, check/image,
 * check/reportsensitive, common/upload, common/report) are declared twice, once for each request
 * style, so changing one of these paths may mean editing both methods.
 */
package app.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The server's endpoints, for both request styles. The v2 calls of app.network.ApiClient send a
 * body made by ApiClient.encryptRequest ("req=...&sec=...") and decode the reply with
 * ApiClient.decodeResponse. The form calls of app.examine.RetrofitHolder send plain fields, which
 * app.interceptor.BaseInterceptor turns into the same req/sec body.
 */
public interface ApiService {

    // v2 path: the body is ApiClient.encryptRequest(...) sent as ApiClient.FORM_MEDIA_TYPE

    @POST("v2base/common/bootup")
    Observable<ResponseBody> sendActive(@Body RequestBody body);

    /**
     * deviceinfo and updateinfo take the same kind of v2 body as bootup above.
     */
    @POST("v2base/common/deviceinfo")
    Observable<ResponseBody> deviceInfo(@Body RequestBody body);

    @POST("v2base/common/updateinfo")
    Observable<ResponseBody> updateInfo(@Body RequestBody body);

    /**
     * A Call rather than an Observable, so the caller chooses between a blocking execute and an
     * enqueue.
     */
    @POST("v2base/common/osssign")
    Call<ResponseBody> ossSign(@Body RequestBody body);

    @POST("v2base/common/upload")
    Observable<ResponseBody> upload(@Body MultipartBody body);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @POST("v2base/common/report")
    Observable<ResponseBody> report(@Body RequestBody body);

    /**
     * check/text, check/image and check/reportsensitive are declared again below for the form
     * path; the server path is the same, and only the body differs.
     */
    @POST("v2base/check/text")
    Observable<ResponseBody> checkText(@Body RequestBody body);

    @POST("v2base/check/image")
    Observable<ResponseBody> checkImage(@Body RequestBody body);

    @POST("v2base/check/reportsensitive")
    Observable<ResponseBody> reportSensitive(@Body RequestBody body);

    @POST("v2base/user/loginwechat")
    Observable<ResponseBody> loginWechat(@Body RequestBody body);

    @POST("v2base/user/bindphone")
    Observable<ResponseBody> bindPhone(@Body RequestBody body);

    @POST("v2base/user/smscode")
    Observable<ResponseBody> getSmsCode(@Body RequestBody body);

    @POST("v2base/user/imgcode")
    Observable<ResponseBody> getImgCode(@Body RequestBody body);

    @POST("v2base/user/update")
    Observable<ResponseBody> updateUserInfo(@Body RequestBody body);

    @POST("v2base/user/cancel")
    Observable<ResponseBody> cancelAccount(@Body RequestBody body);

    @POST("v2base/user/rich")
    Observable<ResponseBody> qryUserRich(@Body RequestBody body);

    @POST("v2base/vip/pricelist")
    Observable<ResponseBody> qryUserJbVipList(@Body RequestBody body);

    @POST("v2base/vip/order")
    Observable<ResponseBody> cashVipOrder(@Body RequestBody body);

    @POST("v2base/vip/qryorder")
    Observable<ResponseBody> qryOrder(@Body RequestBody body);

    @POST("v2base/coupon/list")
    Observable<ResponseBody> couponList(@Body RequestBody body);

    @POST("v2base/coupon/offer")
    Observable<ResponseBody> vipCoupon(@Body RequestBody body);

    @POST("v2base/coupon/claim")
    Observable<ResponseBody> coupon(@Body RequestBody body);

    @POST("v2base/service/message")
    Observable<ResponseBody> sendServiceMessage(@Body RequestBody body);

    @POST("v2app/peiyin/tts/zhubo")
    Observable<ResponseBody> ttsZhubo(@Body RequestBody body);

    @POST("v2app/peiyin/tts/sync")
    Observable<ResponseBody> syncTts(@Body RequestBody body);

    @POST("v2app/peiyin/bgmusic/list")
    Observable<ResponseBody> queryBgMusic(@Body RequestBody body);

    @POST("v2app/peiyin/work/list")
    Observable<ResponseBody> workList(@Body RequestBody body);

    @POST("v2app/peiyin/work/status")
    Observable<ResponseBody> updateWorkStatus(@Body RequestBody body);

    // form path (RetrofitHolder): BaseInterceptor turns the form fields into req/sec

    @FormUrlEncoded
    @POST("v2base/check/text")
    Observable<ResponseBody> examineText(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("v2base/check/reportsensitive")
    Observable<ResponseBody> reportSensitiveWords(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("v2base/service/reporttags")
    Observable<ResponseBody> getReportList(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("v2base/check/image")
    Observable<ResponseBody> examinePicUrl(@FieldMap Map<String, Object> fields);

    /**
     * Not form-encoded, so BaseInterceptor passes it unchanged, and the parts must already carry
     * req and sec.
     */
    @POST("v2base/common/upload")
    Observable<ResponseBody> uploadFile(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("v2base/vip/orderlist")
    Observable<ResponseBody> getBillCashList(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("v2base/service/refundmsgs")
    Observable<ResponseBody> getRefundMsgs(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST("v2base/service/sendrefundmsg")
    Observable<ResponseBody> sendRefundMsg(@FieldMap Map<String, Object> fields);

    /**
     * Same path as report above, but sent as form fields.
     */
    @FormUrlEncoded
    @POST("v2base/common/report")
    Observable<ResponseBody> submitReport(@FieldMap Map<String, Object> fields);
}

/*
 * A phone-number login or binding screen: the user enters a phone number, asks for an SMS code
 * (sometimes behind an image captcha), and submits both to the server. The launching intent's
 * pageType picks login (1) or bind (0) mode, which changes the labels, the request codes sent and
 * whether privacy consent is required. Each request wraps a parameter map, serializes it with
 * Gson, sends it through ApiClient on an IO thread and handles the result on the main thread. The
 * three requests share the disposable field, and onDestroy disposes whichever one was stored last.
 * A successful bind or login saves the user data to preferences, then either returns a result or
 * navigates, based on isHideSkip and the stored loginSourceType.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import app.callback.BindPhoneCheckedListener;
import app.callback.BindPhoneTextWatcher;
import app.network.ApiClient;
import app.network.LoginWechatConverter;
import app.network.ErrorMessageDisplay;
import app.network.ErrorMessageRecorder;
import app.network.ErrorMessageTracker;
import app.network.FileDownloadConverter;
import app.network.SmsCodeConverter;
import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.SmsCodeTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.imgDel)
    public ImageView imgDel;
    @BindView(R.id.ll_img_code)
    public LinearLayout llImgCode;
    @BindView(R.id.img_code)
    public ImageView imgCode;
    @BindView(R.id.etImgCode)
    public EditText etImgCode;
    @BindView(R.id.view_code_line)
    public View viewCodeLine;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.tvGetCode)
    public TextView tvGetCode;
    @BindView(R.id.btnBind)
    public Button btnBind;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.tv_tishi)
    public TextView tvTishi;
    @BindView(R.id.ll_privacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.checkbox_privacy)
    public CheckBox checkboxPrivacy;

    /**
     * Holds only the most recently started request. Each new request replaces this reference
     * without disposing the earlier one, so onDestroy can cancel only the latest.
     */
    public Disposable disposable;

    public String phone;
    public String code;

    /**
     * Set from the intent extra "pageType". Every branch below treats any value other than 1 as
     * bind mode.
     */
    public int pageType = 0;   //0绑定 1登录
    public String imgCodePath;
    /**
     * Becomes 1 after the first successful SMS send and is never reset to 0 in this class. From
     * then on, tapping get-code while the image row is hidden loads an image code instead of
     * sending an SMS.
     */
    public int codeSentState = 0;  //0未发送 1已发送
    public boolean imgCodeVisible;
    /**
     * Read when logging in but never assigned in this class, so it stays false unless it is set
     * from outside.
     */
    public boolean privacyChecked;
    /**
     * Read from preferences in onCreate. In bindPhone, "1", "2" and "3" select the navigation
     * after login, and any other value opens MainActivity.
     */
    public String loginSourceType = "";
    public String sourcePage;
    private SmsCodeTimer smsCodeTimer;

    /**
     * When true, leaving the screen keeps the user session, and a successful bind returns a result
     * to the caller instead of navigating.
     */
    public boolean isHideSkip = false;

    @OnClick({R.id.ll_back, R.id.imgDel, R.id.btnBind, R.id.tv_right_btn, R.id.tx_privacy, R.id.tx_agreement, R.id.img_code, R.id.tvGetCode})
    public void onClick(View view) {
        String str;
        switch (view.getId()) {
            // The checks run in order: phone empty, phone format, code empty, then privacy consent
            // in login mode only. The first failure shows a toast and stops.
            case R.id.btnBind:
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AppUtil.showToast("请输入手机号");
                    return;
                }
                if (!AppUtil.isValidPhone(phone)) {
                    AppUtil.showToast("请输入有效的号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppUtil.showToast("请输入验证码");
                    return;
                }
                // isbind is sent as "0" in login mode and "1" in bind mode.
                if (pageType == 1) {
                    if (!privacyChecked) {
                        AppUtil.showToast("请先阅读并同意用户协议和隐私政策");
                        return;
                    }
                    bindPhone("0", phone, code);
                } else {
                    bindPhone("1", phone, code);
                }
                break;
            // Tapping the image fetches a new one. It needs a non-empty phone number, but unlike
            // the other actions it does not check the format.
            case R.id.img_code:
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AppUtil.showToast("请输入手机号");
                    return;
                } else {
                    loadImgCode(phone);
                }
                break;
            case R.id.imgDel:
                etPhone.setText("");
                break;
            // Behaves like onBackPressed: the session is cleared unless isHideSkip is set.
            case R.id.ll_back:
                if (!isHideSkip) {
                    AppUtil.clearUserSession();
                }
                finish();
                break;
            // This button is the skip action in bind mode. In login mode it is invisible and the
            // tap does nothing.
            case R.id.tv_right_btn:
                if (pageType == 0) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.tvGetCode:
                phone = etPhone.getText().toString().trim();
                str = etImgCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    AppUtil.showToast("请输入手机号");
                    return;
                }
                if (!AppUtil.isValidPhone(phone)) {
                    AppUtil.showToast("请输入有效的号码");
                    return;
                }
                // Example: the first tap, with state 0, sends an SMS, and success sets the state
                // to 1. The next tap, with the image row hidden, loads an image code. Once the row
                // is shown, taps send an SMS again with the typed image code.
                if (codeSentState == 0 || imgCodeVisible) {
                    // These opsrc codes differ from bindPhone's isbind codes: "1" means login and
                    // "2" means bind.
                    if (pageType == 1) {
                        sendSmsCode("1", phone, str);
                    } else {
                        sendSmsCode("2", phone, str);
                    }
                } else {
                    loadImgCode(phone);
                }
                break;
            case R.id.tx_agreement:
                String title = getResources().getString(R.string.user_protocol);
                // The channel value "114612" selects the alternate string resources. The second
                // argument stays the same for both channels.
                if ("114612".equals(AppUtil.getChannel())) {
                    title = getResources().getString(R.string.user_protocol_hb);
                }
                WebviewActivity.start(this, title, "用户协议");
                break;
            case R.id.tx_privacy:
                title = getResources().getString(R.string.privacy);
                if ("114612".equals(AppUtil.getChannel())) {
                    title = getResources().getString(R.string.privacy_hb);
                }
                WebviewActivity.start(this, title, "隐私政策");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        //获取登录模式
        loginSourceType = PrefsUtil.getString2(BaseApplication.appContext, "loginSourceType", "");

        Intent intent = getIntent();
        // Without an intent the defaults stay: bind mode, skip button shown, sourcePage null.
        if (intent != null) {
            pageType = intent.getIntExtra("pageType", 0);   //0绑定 1登录
            isHideSkip = intent.getBooleanExtra("isHideSkip", false);
            sourcePage = intent.getStringExtra("sourcePage");
        }

        if (pageType == 1) {
            title.setText("手机号码登录");
            tvRightBtn.setVisibility(View.INVISIBLE);
            tvTishi.setText("手机号登录需要验证您的手机号码，该号码不会对他人公开");
            btnBind.setText("登录");
            llPrivacy.setVisibility(View.VISIBLE);
        } else {
            title.setText("绑定手机号");
            tvRightBtn.setText("跳过");
            tvTishi.setText("手机号绑定需要验证您的手机号码，该号码不会对他人公开");
            btnBind.setText("绑定");
            llPrivacy.setVisibility(View.GONE);
            // INVISIBLE hides the skip button but keeps its space in the layout.
            if (isHideSkip) {
                tvRightBtn.setVisibility(View.INVISIBLE);
            } else {
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setTextColor(getResources().getColor(R.color.blue));
            }

        }

        checkboxPrivacy.setOnCheckedChangeListener(new BindPhoneCheckedListener(this));
        BindPhoneTextWatcher textWatcher = new BindPhoneTextWatcher(this);
        etPhone.addTextChangedListener(textWatcher);

        // The image-code row starts hidden, so the first get-code tap sends an SMS without an
        // image code.
        setImgCodeVisible(0);
    }

    /**
     * 绑定手机
     *
     * @param phone
     */
    public final void bindPhone(final String isbind, String phone, String smsCode) {
        // Shown here and dismissed in both the result consumer and the error consumer below.
        showProgressDialog("正在处理");
        //请求V2接口
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("isbind", isbind);
        params.put("phone", phone);
        params.put("smscode", smsCode);
        HashMap<String, Object> request = V2Request.wrap(params);
        Gson gson = new Gson();
        // The wrapped parameters are serialized to JSON, encrypted by ApiClient and sent as a form
        // body.
        String content = apiClient.encryptRequest(gson.toJson(request));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
        Observable call = apiClient.api.bindPhone(body);
        LoginWechatConverter mapper = new LoginWechatConverter(apiClient, gson);
        // The network call and the conversion run on an IO thread. The consumers below run on the
        // main thread, so they can update views.
        Observable scheduled = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorMessageRecorder errorHandler = new ErrorMessageRecorder();
        // doOnError hands the error to the recorder first; it then reaches onError below, which
        // prints the stack trace and dismisses the progress dialog.
        Observable single = scheduled.doOnError(errorHandler);
        Consumer onResult = new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                ResultV2 resultV2 = (ResultV2) result;
                dismissProgressDialog();

                // Success needs rc 0 and a non-null model. Otherwise the server's rd text is shown
                // as a toast and the screen stays open.
                if (0 == resultV2.getRc() && resultV2.getModel() != null) {
                    String userId = ((LoginWechatResponse) resultV2.getModel()).getUserinfo().getUid();
                    String did = ((LoginWechatResponse) resultV2.getModel()).getUserinfo().getDid();
                    String userPhone = ((LoginWechatResponse) resultV2.getModel()).getUserinfo().getPhone();
                    // Gson serializes a null object as the text "null", so these two strings are
                    // never empty and both keys are always written, even when that part of the
                    // model is missing.
                    String userinfoStr = new Gson().toJson(((LoginWechatResponse) resultV2.getModel()).getUserinfo());
                    String userrichStr = new Gson().toJson(((LoginWechatResponse) resultV2.getModel()).getUserrich());

                    if (!TextUtils.isEmpty(userId)) {
                        PrefsUtil.putString2(BaseApplication.appContext, "userId", userId);
                    }
                    if (!TextUtils.isEmpty(did)) {
                        PrefsUtil.putString2(BaseApplication.appContext, "did", did);
                    }
                    if (!TextUtils.isEmpty(userPhone)) {
                        PrefsUtil.putString2(BaseApplication.appContext, "userPhone", userPhone);
                    }
                    if (!TextUtils.isEmpty(userinfoStr)) {
                        PrefsUtil.putString2(BaseApplication.appContext, "userinfo", userinfoStr);
                    }
                    if (!TextUtils.isEmpty(userrichStr)) {
                        PrefsUtil.putString2(BaseApplication.appContext, "userrich", userrichStr);
                    }
                    if ("0".equals(isbind)) {
                        // Login only: adds one to the stored counter, then posts a sticky
                        // "query_coupon" event, which EventBus keeps and also delivers to
                        // subscribers that register later.
                        int phoneNum = PrefsUtil.getInt2(BaseApplication.appContext, "collection_phone_num") + 1;
                        PrefsUtil.putInt2(BaseApplication.appContext, "collection_phone_num", phoneNum);

                        PubEventBus pubEventBus = new PubEventBus("query_coupon", 0, "");
                        EventBus.getDefault().postSticky(pubEventBus);
                    }

                    // A bind started with isHideSkip returns result code 101 with isSuccess=true
                    // to the caller. Every other case, including a bind without isHideSkip, falls
                    // through to the loginSourceType navigation.
                    if (pageType == 0 && isHideSkip) {    //绑定手机
                        Intent intent = new Intent();
                        intent.putExtra("isSuccess", true);
                        setResult(101, intent);
                        finish();
                    } else {
                        //判断登录时需要跳转的不同页面
                        if ("1".equals(loginSourceType)) {
                            //不是会员时跳转到会员页
                            if (AppUtil.isVip() || AppUtil.isSvip()) {
                                // For source "1", a VIP or SVIP goes to MainActivity and others go
                                // to MyVipActivity with sourcePage. Source "3" differs only in
                                // that a VIP just closes this screen. Source "2" leaves the screen
                                // open.
                                MainActivity.start(BindPhoneActivity.this);
                                finish();
                            } else {
                                MyVipActivity.launch(BindPhoneActivity.this, sourcePage);
                                finish();
                            }
                        } else if ("2".equals(loginSourceType)) {
                            //不跳转
                        } else if ("3".equals(loginSourceType)) {
                            //不是会员时跳转到会员页
                            if (AppUtil.isVip() || AppUtil.isSvip()) {
                                finish();
                            } else {
                                MyVipActivity.launch(BindPhoneActivity.this, sourcePage);
                                finish();
                            }
                        } else {
                            MainActivity.start(BindPhoneActivity.this);
                            finish();
                        }
                    }
                } else {
                    AppUtil.showToast(resultV2.getRd());
                }

            }
        };
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object error) throws Exception {
                ((Throwable) error).printStackTrace();
                dismissProgressDialog();
            }
        };
        disposable = single.subscribe(onResult, onError);

    }

    /**
     * 获取手机验证码
     *
     * @param opsrc    1登录 2绑定
     * @param phone
     * @param imgcode  图片验证码
     */
    public final void sendSmsCode(String opsrc, final String phone, String imgcode) {
        // The image code is required only while the image row is shown. With the row hidden, an
        // empty imgcode is sent.
        if (imgCodeVisible && TextUtils.isEmpty(imgcode)) {
            AppUtil.showToast("请填写图片验证码");
            return;
        }
        showProgressDialog("正在处理");
        //请求V2接口
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("opsrc", opsrc);
        params.put("phone", phone);
        params.put("imgcode", imgcode);
        HashMap<String, Object> request = V2Request.wrap(params);
        Gson gson = new Gson();
        String content = apiClient.encryptRequest(gson.toJson(request));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
        Observable call = apiClient.api.getSmsCode(body);
        SmsCodeConverter converter = new SmsCodeConverter(apiClient, gson);
        Observable scheduled = call.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorMessageDisplay errorHandler = new ErrorMessageDisplay();
        Observable single = scheduled.doOnError(errorHandler);
        Consumer onResult = new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                ResultV2 resultV2 = (ResultV2) result;
                dismissProgressDialog();

                int resultCode = resultV2.getRc();
                String resultMsg = resultV2.getRd();
                if (0 == resultCode) {
                    AppUtil.showToast("短信已发送，请注意查收");
                    // This check runs before codeSentState is set, so only a repeat successful
                    // send fetches a new image code. The first success just records the state.
                    if (1 == codeSentState) {   //已经发送过，请求图片验证码
                        loadImgCode(phone);
                    }
                    codeSentState = 1;
                    //启动倒计时
                    if (smsCodeTimer != null) {
                        // The running countdown is cancelled before a new one starts, so two
                        // timers never drive tvGetCode at once.
                        smsCodeTimer.cancel();
                    }
                    // The duration passed is 60 * 1000 = 60000, and the timer updates tvGetCode.
                    smsCodeTimer = new SmsCodeTimer(BindPhoneActivity.this, tvGetCode, 60 * 1000);
                    smsCodeTimer.start();

                } else {
                    AppUtil.showToast(resultMsg);
                }

            }
        };
        Consumer onError = new Consumer() {
            @Override
            public final void accept(Object error) throws Exception {
                ((Throwable) error).printStackTrace();
                dismissProgressDialog();
            }
        };
        disposable = single.subscribe(onResult, onError);

    }

    @Override
    public final void onBackPressed() {
        // Same rule as the back button in onClick: the session is kept only when isHideSkip is
        // true.
        if (!isHideSkip) {
            AppUtil.clearUserSession();
        }
        super.onBackPressed();

    }

    /**
     * 设置图片验证码可见性
     * @param visible  0隐藏 1显示
     */
    public final void setImgCodeVisible(int visible) {
        // Any value other than 1 hides the row. imgCodeVisible is kept in step with the views and
        // is read by onClick and sendSmsCode.
        if (1 == visible) {
            imgCodeVisible = true;
            llImgCode.setVisibility(View.VISIBLE);
            viewCodeLine.setVisibility(View.VISIBLE);
        } else {
            imgCodeVisible = false;
            llImgCode.setVisibility(View.GONE);
            viewCodeLine.setVisibility(View.GONE);
        }
    }

    /**
     * 加载图片验证码
     * @param mobile  手机号
     */
    public final void loadImgCode(final String mobile) {
        showProgressDialog("正在处理");
        // Each call builds a new path in the cache directory from the current millisecond time.
        // The callback reads this field again, so when calls overlap, it loads whatever path the
        // latest call has stored.
        imgCodePath = getCacheDir() + "/pysqImgCode" + System.currentTimeMillis() + ".png";
        ApiClient apiClient = ApiClient.getInstance();
        String savePath = imgCodePath;
        HashMap<String, Object> params = new HashMap<>();
        // The phone number is sent under the parameter name "key".
        params.put("key", mobile);
        HashMap<String, Object> request = V2Request.wrap(params);
        String json = new Gson().toJson(request);
        String content;
        try {
            // This body is "req=" plus URL-encoded JSON, unlike the other two requests, which go
            // through encryptRequest. Java always supports UTF-8, so the catch branch is not
            // expected to run.
            content = "req=" + URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            content = "";
        }
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
        Observable call = apiClient.api.getImgCode(body);
        FileDownloadConverter converter = new FileDownloadConverter(savePath);
        Observable scheduled = call.map(converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorMessageTracker errorHandler = new ErrorMessageTracker();
        // onErrorReturnItem turns any failure into FALSE after the tracker has seen it. The
        // consumer therefore runs in both cases and dismisses the dialog, and on FALSE the image
        // row keeps its current state.
        disposable = scheduled.doOnError(errorHandler).onErrorReturnItem(Boolean.FALSE).subscribe(new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                Boolean downloaded = (Boolean) result;
                dismissProgressDialog();
                if (downloaded) {   //图片下载成功
                    setImgCodeVisible(1);
                    //主线程才能处理
                    if (Util.isOnMainThread()) {
                        Glide.with(BindPhoneActivity.this).load(imgCodePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgCode);
                    }
                }

            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes only the last stored request. Earlier requests whose references were
        // overwritten are not reached here.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Stops the countdown so it no longer updates tvGetCode after the screen is destroyed.
        if (smsCodeTimer != null) {
            smsCodeTimer.cancel();
        }
    }

}

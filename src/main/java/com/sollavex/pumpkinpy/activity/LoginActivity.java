/*
 * Login screen that starts a WeChat login once privacyAgreed is true, then completes it when a
 * WeiXinLoginBean arrives over EventBus. onCreate binds the views, registers for events and reads
 * the source extras. onClick handles the back, other-account, agreement, privacy and WeChat taps.
 * The WeChat tap stores a login marker in prefs and hands off to WechatLogin. The later event
 * carries the code that toLogin encrypts and posts, and results reach consumers holding this
 * activity on the main thread. onDestroy disposes the pending request, drops the sticky login
 * event and unregisters.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.WeiXinLoginBean;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;

import app.callback.LoginCheckedListener;
import app.callback.LoginErrorConsumer;
import app.callback.LoginResultConsumer;

import app.network.ApiClient;
import app.network.ErrorMessageNotifier;
import app.network.LoginWechatConverter;

import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.WechatLogin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 登陆界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;
    @BindView(R.id.tv_other_login)
    public TextView tvOtherLogin;
    @BindView(R.id.tv_user_manager)
    public TextView tvUserManager;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.linear_wx_login)
    public LinearLayout linearWxLogin;
    @BindView(R.id.checkbox_privacy)
    public CheckBox checkboxPrivacy;
    /**
     * Gate for the WeChat button: it starts false, and the WeChat tap goes ahead only when it is
     * true; onCreate passes this activity to the checkbox's LoginCheckedListener.
     */
    public boolean privacyAgreed;
    /**
     * When non-empty, the WeChat tap closes this screen right after starting the login; toLogin
     * overwrites it from prefs and falls back to empty.
     */
    public String loginSourceType = "";
    /**
     * Forwarded to BindPhoneActivity by the other-account tap; it is null when the launching
     * intent lacks the extra.
     */
    public String sourcePage;


    /**
     * Launches with both source extras empty, so the WeChat tap keeps this screen open.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("loginSourceType", "");
        intent.putExtra("sourcePage", "");
        mContext.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registering here delivers any already posted sticky WeiXinLoginBean to toLogin during
        // this call, before the extras below are read, so those extras then replace the source
        // values toLogin loaded from prefs.
        EventBus.getDefault().register(this);
        title.setText("登录");
        tvRightBtn.setVisibility(View.INVISIBLE);

        // getStringExtra yields null for a missing extra; TextUtils.isEmpty in onClick treats null
        // as empty.
        Intent intent = getIntent();
        if (intent != null) {
            loginSourceType = intent.getStringExtra("loginSourceType");
            sourcePage = intent.getStringExtra("sourcePage");
        }
        checkboxPrivacy.setOnCheckedChangeListener(new LoginCheckedListener(this));
    }

    @OnClick({R.id.ll_back, R.id.tv_privacy, R.id.tv_other_login, R.id.tv_user_manager, R.id.linear_wx_login})
    public void onClick(View view) {
        // Every bound view's listener forwards here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // 其它账号登陆
            case R.id.tv_other_login:
                // Opens BindPhoneActivity with pageType 1 and the current sourcePage, which may be
                // null.
                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("sourcePage", sourcePage);
                startActivity(intent);
                break;
            // 用户协议
            case R.id.tv_user_manager:
                String polices = getResources().getString(R.string.url_user_agreement);
                // Only the channel string "114612" swaps in its own agreement URL; any other
                // channel, including null, keeps the default because equals is called on the
                // literal.
                if("114612".equals(AppUtil.getChannel())){
                    polices = getResources().getString(R.string.url_user_agreement_114612);
                }
                WebviewActivity.start(LoginActivity.this, polices, "用户协议");
                break;
            // 隐私政策
            case R.id.tv_privacy:
                String privacy = getResources().getString(R.string.url_privacy);
                // Same channel switch as the agreement link, applied to the privacy URL.
                if("114612".equals(AppUtil.getChannel())){
                    privacy = getResources().getString(R.string.url_privacy_114612);
                }
                WebviewActivity.start(LoginActivity.this, privacy, "隐私政策");
                break;
            case R.id.linear_wx_login:
                // Without agreement the tap only shows a toast and returns, so no pref is written
                // and WechatLogin is not called.
                if (!privacyAgreed) {
                    AppUtil.showToast("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // The pref already holds "login" before WechatLogin is called, whatever that call
                // does next.
                PrefsUtil.putString2(BaseApplication.appContext, "wxBindOrLogin", "login");
                WechatLogin.loginWithWechat(BaseApplication.appContext, BaseApplication.wechatAppId);
                // Example: start() passes "", so the screen stays open; a caller that passes any
                // non-empty type gets the screen closed right after the hand-off.
                if (!TextUtils.isEmpty(loginSourceType)) {
                    finish();
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Source type and page are re-read from prefs here, replacing the
     * values taken from the intent; the page keeps the intent's value while no pref holds one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void toLogin(WeiXinLoginBean event) {
        String isBing = event.getIsbind();
        String code = event.getCode();
        showProgressDialog("正在处理");
        loginSourceType = PrefsUtil.getString2(BaseApplication.appContext, "loginSourceType", "");
        sourcePage = PrefsUtil.getString2(BaseApplication.appContext, "sourcePage", sourcePage);
        // 请求微信登录接口
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("isbind", isBing);
        params.put("code", code);
        // The params are wrapped, serialized to JSON, passed through apiClient.encryptRequest and
        // sent as a body of ApiClient.FORM_MEDIA_TYPE.
        HashMap<String, Object> request = V2Request.wrap(params);
        Gson gson = new Gson();
        String content = apiClient.encryptRequest(gson.toJson(request));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
        // Building the Observable sends nothing; the request starts only at subscribe below.
        Observable response = apiClient.api.loginWechat(body);
        // subscribeOn runs the call and the LoginWechatConverter mapping on the io scheduler, and
        // observeOn moves results and errors to the main thread.
        Observable converted = response.map(new LoginWechatConverter(apiClient, gson))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // ErrorMessageNotifier runs on an error before it reaches LoginErrorConsumer; successful
        // results skip it.
        Observable observable = converted.doOnError(new ErrorMessageNotifier());
        // Keeping the Disposable lets onDestroy cancel the request, so neither consumer is called
        // back on a destroyed activity.
        loginDisposable = observable.subscribe(new LoginResultConsumer(this), new LoginErrorConsumer(this));
    }
    /**
     * Null until toLogin subscribes, and it holds only the most recent request.
     */
    public Disposable loginDisposable;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before any login event arrived.
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        // Removes the sticky WeiXinLoginBean, so an old login event is not delivered to a later
        // registration; other screens' sticky events stay.
        EventBus.getDefault().removeStickyEvent(WeiXinLoginBean.class);
        EventBus.getDefault().unregister(this);
    }
}

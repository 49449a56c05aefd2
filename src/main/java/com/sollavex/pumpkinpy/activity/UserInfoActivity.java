/*
 * Shows the signed-in user's nickname, phone and WeChat binding, read from the profile JSON saved
 * in preferences. From this screen the user can rename, bind a phone, bind WeChat or log out.
 * refreshUserInfo parses that stored profile on every resume and after a phone-binding result, and
 * sets phoneBound and wechatBound, which decide whether the bind rows act on a click. Saving a
 * nickname and binding WeChat both send a wrapped, encrypted JSON body through the shared
 * ApiClient. Each runs as an RxJava chain that maps on the io scheduler and delivers on the main
 * thread, and the latest subscription is kept in requestDisposable and disposed in onDestroy.
 * WeChat binding takes two steps: the row starts a WeChat login with a "bind" marker saved, and
 * the answer returns as a sticky WeiXinLoginBean event handled by bindWechat.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.WeiXinLoginBean;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.RemindDialog;

import app.callback.LoginInfoSaver;
import app.callback.UserInfoErrorConsumer;
import app.callback.UserInfoSaveConsumer;

import app.network.ApiClient;
import app.network.CompletionSubscriber;
import app.network.ErrorMessageDisplay;
import app.network.ErrorMessageNotifier;
import app.network.LoginWechatConverter;
import app.network.UpdateUserInfoConverter;

import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.WechatLogin;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.et_user_name)
    public TextView etUserName;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.tv_user_wx)
    public TextView tvUserWx;
    @BindView(R.id.tv_loginout)
    public TextView tvLoginout;
    @BindView(R.id.tv_unbind_phone)
    public TextView tvUnbindPhone;
    @BindView(R.id.tv_unbind_wx)
    public TextView tvUnbindWx;

    public RemindDialog logoutDialog;

    /**
     * Set by refreshUserInfo. While a flag is true, clicks on the matching bind row do nothing.
     */
    public boolean phoneBound;
    public boolean wechatBound;
    /**
     * Subscription of the most recent save or bind request, kept so onDestroy can cancel it before
     * a late result touches the views.
     */
    public Disposable requestDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        title.setText("用户信息");
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("保存");
        // Sticky, so WeChat's answer to "bind WeChat" arrives even if it was posted while this
        // screen was not in front.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing a still-showing dialog before the activity goes away keeps Android from
        // reporting a leaked window.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }

        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Paired with the register in onCreate. A sticky event posted after this waits for the
        // next registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume picks up profile changes made on other screens, such as a
        // phone bound in BindPhoneActivity.
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the phone-binding request (code 100) with result 101 is handled. onActivityResult
        // is delivered before onResume, which refreshes as well.
        if (requestCode == 100 && resultCode == 101) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                //绑定成功，刷新用户信息
                refreshUserInfo();
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    public void refreshUserInfo() {
        // The default is empty. When no profile is stored and parsing yields null, both flags keep
        // their previous values (false at first), and the rows below are styled from those values.
        String wxUserInfo = PrefsUtil.getString2(BaseApplication.appContext, "userinfo", "");
        LoginWechatResponse.UserinfoBean mUserInfo = new Gson().fromJson(wxUserInfo, LoginWechatResponse.UserinfoBean.class);
        if (mUserInfo != null) {
            String nickname = mUserInfo.getNickname(); //微信名字
            String phone = mUserInfo.getPhone(); //手机号码
            String wechatopenid = mUserInfo.getWechatopenid(); //微信绑定openid
            mUserInfo.getAlipayunqid(); //支付宝唯一标识

            if (!TextUtils.isEmpty(nickname)) {
                etUserName.setText(nickname);
            }
            // A non-empty phone marks the phone bound. An empty phone leaves the shown text
            // unchanged and sets phoneBound to false.
            if (!TextUtils.isEmpty(phone)) {
                tvUserPhone.setText(phone);
                phoneBound = true;
            } else {
                phoneBound = false;
            }
            // Only the exact string "0" means unbound. Any other openid, including null, counts as
            // bound.
            if ("0".equals(wechatopenid)) {
                wechatBound = false;
            } else {
                wechatBound = true;
            }
        }

        if (phoneBound) {
            //已绑定
            tvUnbindPhone.setText("已绑定");
            tvUnbindPhone.setTextColor(getResources().getColor(R.color.text_bound));
        } else {
            //未绑定
            tvUnbindPhone.setText("未绑定");
            tvUnbindPhone.setTextColor(getResources().getColor(R.color.text_unbound));
        }
        if (wechatBound) {
            //已绑定
            tvUnbindWx.setText("已绑定");
            tvUnbindWx.setTextColor(getResources().getColor(R.color.text_bound));
        } else {
            //未绑定
            tvUnbindWx.setText("未绑定");
            tvUnbindWx.setTextColor(getResources().getColor(R.color.text_unbound));
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right_btn, R.id.tv_unbind_phone, R.id.tv_unbind_wx, R.id.tv_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_btn:
                String userName = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    AppUtil.showToast("请输入用户名");
                    return;
                }
                // Length is checked after trimming. A 20-character name passes, while 21
                // characters are rejected with a toast before any dialog opens.
                if (userName.length() > 20) {
                    AppUtil.showToast("请输入20字以内的用户名");
                    return;
                }
                showProgressDialog("正在更新");
                String name = etUserName.getText().toString().trim();
                ApiClient apiClient = ApiClient.getInstance();
                Observable observable;
                if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
                    // not logged in: no request is sent
                    observable = Observable.create(new CompletionSubscriber()).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    // Builds the body: {"nickname": name} is wrapped by V2Request.wrap, serialized
                    // with Gson, passed through encryptRequest and sent as a form-typed body.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("nickname", name);
                    HashMap<String, Object> wrapped = V2Request.wrap(params);
                    Gson gson = new Gson();
                    String encoded = apiClient.encryptRequest(gson.toJson(wrapped));
                    RequestBody requestBody = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
                    Observable call = apiClient.api.updateUserInfo(requestBody);
                    // subscribeOn applies to the whole upstream, so the HTTP call and the
                    // UpdateUserInfoConverter mapping run on the io scheduler. observeOn moves the
                    // results to the main thread before the consumers touch views.
                    Observable scheduled = call.map(new UpdateUserInfoConverter(apiClient, gson))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // ErrorMessageDisplay runs first on an error, and UserInfoErrorConsumer then
                    // receives the same error.
                    observable = scheduled.doOnError(new ErrorMessageDisplay());
                }
                requestDisposable = observable.subscribe(new UserInfoSaveConsumer(UserInfoActivity.this),
                        new UserInfoErrorConsumer(UserInfoActivity.this));
                break;
            case R.id.tv_loginout:
                // A new dialog is created for each click, and its title and message are set before
                // show().
                logoutDialog = new RemindDialog(this);
                logoutDialog.title = "提示";
                logoutDialog.message = "确定退出登录？";
                logoutDialog.setOnClickBottomListener(new RemindDialog.RemindDialogListener() {
                    @Override
                    public void onCancel() {
                        logoutDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // Confirming dismisses the dialog, clears the stored session through
                        // AppUtil and closes this screen. Cancelling only dismisses the dialog.
                        logoutDialog.dismiss();
                        AppUtil.clearUserSession();
                        finish();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.tv_unbind_phone:
                // A bound phone ignores the click. Only an unbound phone opens BindPhoneActivity,
                // under request code 100, which onActivityResult matches.
                if (!phoneBound) {
                    Intent intent = new Intent(UserInfoActivity.this, BindPhoneActivity.class);
                    intent.putExtra("pageType", 0);
                    intent.putExtra("isHideSkip", true);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_unbind_wx:
                if (!wechatBound) {
                    // The "bind" marker is saved before WeChat is launched. bindWechat still
                    // checks isbind on the event it receives.
                    PrefsUtil.putString2(BaseApplication.appContext, "wxBindOrLogin", "bind");
                    WechatLogin.loginWithWechat(BaseApplication.appContext, BaseApplication.wechatAppId);
                }
                break;
        }
    }

    /**
     * WeChat's answer to the "bind WeChat" row (isbind "1"): the code is sent to loginWechat with
     * isbind "1", as the login screen sends a login code; the returned profile is saved and shown.
     * Login answers ("0") are left to the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void bindWechat(WeiXinLoginBean event) {
        // Returns without removing the event, so a login answer stays sticky for the screen that
        // handles logins.
        if (!"1".equals(event.getIsbind())) {
            return;
        }
        // Removing the sticky event stops a later registration, such as this screen being
        // recreated, from replaying the same code.
        EventBus.getDefault().removeStickyEvent(event);
        showProgressDialog("正在处理");
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        // Carries isbind and the code WeChat returned. It is wrapped, serialized and encrypted in
        // the same way as the nickname save.
        params.put("isbind", event.getIsbind());
        params.put("code", event.getCode());
        Gson gson = new Gson();
        String content = apiClient.encryptRequest(gson.toJson(V2Request.wrap(params)));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
        Observable observable = apiClient.api.loginWechat(body).map(new LoginWechatConverter(apiClient, gson))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorMessageNotifier());
        requestDisposable = observable.subscribe(new Consumer<ResultV2<LoginWechatResponse>>() {
            @Override
            public void accept(ResultV2<LoginWechatResponse> result) throws Exception {
                dismissProgressDialog();
                // The result goes to LoginInfoSaver before the check. refreshUserInfo reads the
                // profile back from preferences, so saving has to come first.
                new LoginInfoSaver().accept(result);
                // Success needs rc 0 and a non-null model. Otherwise rc goes to redirectToLogin
                // and a toast shows the server's rd text, or a fallback text when rd is empty.
                if (result.getRc() == 0 && result.getModel() != null) {
                    refreshUserInfo();
                    AppUtil.showToast("绑定成功");
                } else {
                    AppUtil.redirectToLogin(UserInfoActivity.this, result.getRc());
                    AppUtil.showToast(TextUtils.isEmpty(result.getRd()) ? "绑定失败，请稍后再试" : result.getRd());
                }
            }
        }, new UserInfoErrorConsumer(this));
    }
}

/*
 * Shows a security page whose one action deletes the signed-in account once the user confirms it
 * in a dialog. A click on the cancellation row opens a RemindDialog. Confirming dismisses the
 * dialog and calls cancelAccount, which reads the stored user id, posts an encrypted request off
 * the main thread and hands the outcome to LogoutResultHandler on the main thread. The dialog and
 * the request Disposable are kept in fields so that onDestroy can dismiss or dispose whichever is
 * still live.
 */
package com.sollavex.pumpkinpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.RemindDialog;

import app.callback.ErrorLogConsumer;
import app.callback.LogoutResultHandler;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import app.network.ApiClient;
import app.network.CompletionSubscriber;
import app.network.ErrorMessageNotifier;
import app.network.RawResultConverter;

import app.util.PrefsUtil;

public class SecurityActivity extends BaseActivity {

    //返回按钮
    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    //页面头部
    @BindView(R.id.title)
    public TextView title;

    //右侧文字按钮
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;

    /**
     * Holds the subscription from the most recent cancelAccount call; onDestroy disposes it only
     * if it is not already disposed.
     */
    public Disposable request;
    /**
     * A new dialog is built on every cancellation click; it is kept here so that onDestroy can
     * dismiss one still showing when the activity goes away.
     */
    public RemindDialog dialog;
    //初始化ui和数据
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        title.setText("安全中心");
    }

    /**
     * Receives clicks from the back row and the cancellation row through the two forwarding
     * listeners attached in SecurityActivity_ViewBinding; the view id picks the branch.
     */
    @OnClick({R.id.ll_back, R.id.tv_cancellation})
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.ll_back:
                finish();
                break;
            //注销当前账户
            case R.id.tv_cancellation:
                dialog = new RemindDialog(this);
                dialog.title = "提示";
                dialog.message = "账号注销后所有数据都会丢失，包括VIP和购买的金币也会丢失，请谨慎操作。确定注销账号吗？";
                dialog.setOnClickBottomListener(new RemindDialog.RemindDialogListener() {
                    @Override
                    public final void onSure() {
                        // The dialog is dismissed before the request starts, so it is gone
                        // whatever the request's result.
                        dialog.dismiss();
                        cancelAccount();
                    }

                    @Override
                    public final void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 注销账户
     */
    private void cancelAccount() {
        ApiClient apiClient = ApiClient.getInstance();
        // A missing user id yields the empty default, which takes the first branch below, so no
        // network call is made.
        String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        Observable observable;
        if (TextUtils.isEmpty(userId)) {
            observable = Observable.create(new CompletionSubscriber());
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", userId);
            // The uid map is wrapped by V2Request.wrap before it is serialized, so the body
            // carries the wrapped form rather than the bare map.
            HashMap<String, Object> wrappedParams = V2Request.wrap(params);
            Gson gson = new Gson();
            // The wrapped parameters are turned into JSON and passed through
            // apiClient.encryptRequest before becoming the request body.
            String body = apiClient.encryptRequest(gson.toJson(wrappedParams));
            RequestBody requestBody = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, body);
            Observable response = apiClient.api.cancelAccount(requestBody);
            // RawResultConverter maps the raw response. The network work runs on the io scheduler
            // and the handlers run on the Android main thread, so LogoutResultHandler may touch
            // views.
            Observable mapped = response.map(new RawResultConverter(apiClient, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            observable = mapped.doOnError(new ErrorMessageNotifier());
        }
        // Both branches report to the same handlers: LogoutResultHandler for a result and
        // ErrorLogConsumer for an error.
        // Stored after subscribing so that onDestroy can dispose it.
        request = observable.subscribe(new LogoutResultHandler(SecurityActivity.this), new ErrorLogConsumer());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (null != request && !request.isDisposed()) {
            request.dispose();
        }
    }
}

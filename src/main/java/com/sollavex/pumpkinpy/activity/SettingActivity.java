/*
 * Shows the settings screen: the app version, links to the security and about screens, a manual
 * update check and a log-out confirmation. onCreate binds the views, starts one update-info
 * request whose success handler is given the activity, and keeps that subscription. onClick routes
 * every bound click by view id. onDestroy dismisses an open dialog and disposes the request. The
 * update row depends on state the request leaves behind: updateUrl, and updateCheckFailed, which
 * the error consumer sets.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.dialog.RemindDialog;

import app.callback.ThrowableStackTracePrinter;
import app.callback.UpdateInfoHandler;

import app.network.ApiClient;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.util.AppUtil;
import app.util.AppUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.ll_security)
    public LinearLayout llSecurity;

    @BindView(R.id.ll_about)
    public LinearLayout llAbout;

    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.tv_update)
    public TextView tvUpdate;

    @BindView(R.id.ll_update)
    public LinearLayout llUpdate;

    @BindView(R.id.tv_loginout)
    public TextView tvLoginout;

    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;

    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;

    /**
     * Not assigned anywhere in this class, so it stays null unless it is set from outside the
     * class.
     */
    public String updateUrl;

    public Disposable updateInfoSubscription;

    /**
     * Volatile so that a write from the error consumer, on whatever thread the request reports on,
     * is seen by the click handler on the main thread. It stays false while the request is pending
     * and after a success.
     */
    private volatile boolean updateCheckFailed;

    public RemindDialog remindDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        title.setText("设置");

        String versionName = AppUtils.getVersionName(this);  // 获取当前版本号
        // With no version name, the text view keeps its layout text.
        if (!TextUtils.isEmpty(versionName)) {
            tvVersion.setText("当前版本 (V" + versionName + ")");
        }

        // 查询升级信息
        Observable observable = ApiClient.getInstance().getUpdateInfo();

        // The update-info subscription is kept so onDestroy can dispose it
        // if the screen closes before the reply arrives.
        UpdateInfoHandler onSuccess = new UpdateInfoHandler(this);
        final ThrowableStackTracePrinter onError = new ThrowableStackTracePrinter();
        // The error consumer records the failure before delegating to the stack-trace printer, so
        // a tap on the update row after a failed check shows the failure toast.
        updateInfoSubscription = observable.subscribe(onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                updateCheckFailed = true;
                onError.accept(throwable);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_security, R.id.ll_about, R.id.tv_loginout, R.id.ll_update })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loginout:
                // A new dialog is built on each tap and replaces the field, so onDestroy only sees
                // the latest one.
                remindDialog = new RemindDialog(this);
                remindDialog.title = "提示";
                remindDialog.message = "确定退出登录？";
                remindDialog.setOnClickBottomListener(new RemindDialog.RemindDialogListener() {
                    @Override
                    public void onSure() {
                        // The dialog is dismissed before finish so it closes while its window
                        // still exists. The session is cleared before the screen closes.
                        remindDialog.dismiss();
                        AppUtil.clearUserSession();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        remindDialog.dismiss();
                    }
                });
                remindDialog.show();
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_security:
                startActivity(new Intent(this, SecurityActivity.class));

                break;

            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.ll_update:
                // A null or empty updateUrl shows a toast instead of opening UpdateActivity: a
                // failure notice if the update check failed, else the "already latest" toast.
                if (!TextUtils.isEmpty(updateUrl)) {
                    Intent intent = new Intent(this, UpdateActivity.class);
                    intent.putExtra("url", updateUrl);
                    intent.putExtra("isAuto", false);
                    startActivity(intent);
                } else if (updateCheckFailed) {
                    AppUtil.showToast("检查更新失败，请稍后重试");
                } else {
                    AppUtil.showToast("您当前已是最新版本");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a dialog that is still visible from outliving the activity window.
        if (null != remindDialog && remindDialog.isShowing()) {
            remindDialog.dismiss();
        }

        if (updateInfoSubscription != null && !updateInfoSubscription.isDisposed()) {
            updateInfoSubscription.dispose();
        }
    }
}

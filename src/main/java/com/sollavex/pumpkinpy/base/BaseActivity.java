/*
 * Base screen that locks portrait orientation, registers itself in ActivityStack.activities, hides
 * the action bar, warns when no network is connected and owns a shared progress dialog.
 * getStoragePermissions runs a two-stage storage flow. A stored refuse_Storage flag chooses
 * between a settings-tips dialog and an explanatory fragment whose confirm button starts the
 * runtime request. onCreate must run first, because it assigns the activity field and the progress
 * dialog that the other methods rely on.
 */
package com.sollavex.pumpkinpy.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yanzhenjie.permission.runtime.Runtime;

import app.callback.ActionDispatcher;
import app.callback.PicExamineConsumer;

import app.util.AppUtil;
import app.util.ActivityStack;
import app.util.PrefsUtil;
import app.examine.StatusBarUtils;

import com.sollavex.pumpkinpy.dialog.AuthorizationTipsDialog;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;

import common.PermissionRequester;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.source.ActivitySource;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    /**
     * Created at the end of onCreate; until then showProgressDialog and dismissProgressDialog do
     * nothing because of their null checks.
     */
    public CustomProgressDialog progressDialog;
    public interface PermissionCallback {
        void onGranted();
    }

    public void setOnPermissionRequestListener(PermissionCallback callback) {
    }

    /**
     * Runs callback.onGranted only after the system grants the request, and callback may be null.
     * A denial on API 33+ or a cancel writes refuse_Storage, so the next call shows the tips
     * dialog instead of asking again.
     */
    public void getStoragePermissions(final PermissionCallback callback) {
        setOnPermissionRequestListener(callback);
        boolean refuse_Storage = PrefsUtil.getBoolean2(BaseApplication.appContext, "refuse_Storage");
        // A stored refusal skips the runtime prompt and sends the user to AuthorizationTipsDialog,
        // whose bottom click is handled by PermissionSettingsHandler.
        if (refuse_Storage) {
            AuthorizationTipsDialog dialog = new AuthorizationTipsDialog(this) ;
            dialog.setTitle("提示");
            dialog.setOnClickBottomListener(new PermissionSettingsHandler(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        } else {
            StorageDialogFragment fragment = new StorageDialogFragment(this);
            fragment.setOnClickBottomListener(new StorageDialogFragment.StorageListener() {
                @Override
                public void onSure() {
                    // Each confirm increments the stored collection_system_num counter by one
                    // before the request starts.
                    int num = PrefsUtil.getInt2(BaseApplication.appContext, "collection_system_num");
                    num++;
                    PrefsUtil.putInt2(BaseApplication.appContext, "collection_system_num", num);

                    // API 33 and above use the READ_MEDIA_* permissions, so the images, audio and
                    // video trio is requested there and the legacy storage pair only on older
                    // releases.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Uses the activity field, so this works only after onCreate has assigned
                        // it.
                        PermissionRequester permissionRequest = new PermissionRequester(activity);
                        permissionRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
                        permissionRequest.add(Manifest.permission.READ_MEDIA_AUDIO);
                        permissionRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
                        permissionRequest.request(new common.PermissionCallback() {
                            @Override
                            public void onGranted(boolean all) {
                                if (callback != null) {
                                    callback.onGranted();
                                }
                            }

                            @Override
                            public void onDenied() {
                                PrefsUtil.putFlag(BaseApplication.appContext, "refuse_Storage");
                            }
                        });
                    } else {
                        // This branch writes no refuse_Storage flag itself; a denial is handed to
                        // PicExamineConsumer with the same permission array.
                        String[] mRequestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        Runtime permissionBuilder = new Runtime(new ActivitySource(activity));
                        PermissionRequest execute = permissionBuilder.permission(mRequestPermissions);
                        execute.rationale(ActionDispatcher.listHandler);
                        execute.onGranted(granted -> {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        });
                        execute.onDenied(new PicExamineConsumer(BaseActivity.this, mRequestPermissions));
                        execute.start();

                    }

                }

                @Override
                public void onCancel() {
                    PrefsUtil.putFlag(BaseApplication.appContext, "refuse_Storage");
                }
            });
            // Not cancelable, so back presses and outside touches do not close the fragment.
            fragment.setCancelable(false);
            fragment.show();
        }

    }
    public BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered here and removed again in onDestroy.
        ActivityStack.activities.add(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        activity = this;
        // Scans the network entries and stops at the first one in the CONNECTED state. The toast
        // appears only when none is found or the service is unavailable. It only warns and does
        // not block the screen.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean netState = false;
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    netState = true;
                    break;
                }
            }
        }
        if (!netState) {
            AppUtil.showToast("当前网络不可用");
        }
        progressDialog = new CustomProgressDialog(BaseActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the add in onCreate so destroyed activities do not stay in ActivityStack.activities.
        ActivityStack.activities.remove(this);
        // Dismissing a visible dialog before the window goes away avoids Android's leaked-window
        // error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing while the dialog is already visible, so a second call cannot change the message
     * on screen. The message is set before show so the dialog has it when it appears.
     */
    public final void showProgressDialog(String message) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.message = message;
            progressDialog.show();
        }
    }
}

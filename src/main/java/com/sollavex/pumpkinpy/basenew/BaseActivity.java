/*
 * Abstract view-binding screen. onCreate inflates the binding from createBinding, sets it as
 * content, registers the activity in ActivityStack.activities and makes the status bar
 * transparent. It then calls initViews, initData and initListeners in that order. Because onCreate
 * is final, subclasses hook in only through these four methods, and binding is ready for all three
 * init steps.
 */
package com.sollavex.pumpkinpy.basenew;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.callback.OnClickDispatcher;

import com.sollavex.pumpkinpy.R;

import app.examine.StatusBarUtils;

import app.util.ActivityStack;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public BaseActivity activity;

    /**
     * On Android 11 and above, when the app lacks all-files access, opens the system settings page
     * for this package with request code 9527. On older releases, or when access is already
     * granted, it does nothing.
     */
    public static void requestAllFilesAccess(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString()));
                activity.startActivityForResult(intent, 9527);
            }
        }
    }

    public final void startActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(BaseActivity.this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * Collapses each listed view to zero height. When the toolbar exists, its navigation is wired
     * to OnClickDispatcher and the title text is set if that view exists too.
     */
    public final void setToolbarTitle(String subtitle) {
        int[] ids = {R.id.toolbar_area};

        for (int id : ids) {
            View view = findViewById(id);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = 0;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new OnClickDispatcher(this, 3));

            TextView textView = findViewById(R.id.toolbar_titleText);
            if (textView != null) {
                textView.setText(subtitle);
            }
        }
    }

    public abstract T createBinding();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        ActivityStack.activities.add(this);
        activity = this;
        StatusBarUtils.makeStatusBarTransparent(this);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key removes and finishes the activity, then still passes the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void finishActivity() {
        try {
            ActivityStack.activities.remove(this);
            finish();
        } catch (Exception e) {
            // the stack may not be initialized yet
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the entry again in case the activity ended without finishActivity, for example
        // through a finish call made elsewhere.
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}

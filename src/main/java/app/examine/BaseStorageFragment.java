/*
 * Base dialog fragment that ties a view binding to the fragment lifecycle and calls subclass hooks
 * in a fixed order. onAttach keeps the host as a BaseActivity and onCreateView inflates the
 * binding. onViewCreated builds a proxy presenter, then runs setupPresenter, initViews and
 * bindEvents. onStart calls loadData every time the fragment starts. The binding is cleared in
 * onDestroyView, so it is only usable between view creation and view destruction.
 */
package app.examine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sollavex.pumpkinpy.basenew.BaseActivity;

import java.lang.reflect.Proxy;

import androidx.viewbinding.ViewBinding;
import json.scanner.DataHelper;

public abstract class BaseStorageFragment<T extends ViewBinding> extends DialogFragment implements BaseView {
    public static final String TAG = BaseStorageFragment.class.getSimpleName();
    public BaseActivity activity;
    public BaseView presenterProxy;
    public T binding;
    public final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity. Nothing clears
        // activity afterwards.
        this.activity = (BaseActivity) context;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = this.createBinding(inflater, container);
        return this.binding.getRoot();
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
    @Override
    public final void onStart() {
        super.onStart();
        this.loadData();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every BaseView call made on presenterProxy is dispatched to a LoginRedirectHandler built
        // with this fragment. The proxy exists before setupPresenter runs, so subclasses can hand
        // it to their presenter.
        this.presenterProxy = (BaseView) Proxy.newProxyInstance(this.requireContext().getClassLoader(),
                new Class[]{BaseView.class}, new LoginRedirectHandler(this.getContext(), this));
        this.setupPresenter();
        this.initViews();
        this.bindEvents();
    }

    public abstract void setupPresenter();

    public abstract void initViews();

    public abstract void bindEvents();

    public abstract void loadData();

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // This instance is removed from the manager in its own committed transaction before
            // super.show adds it again. An exception from either step is printed and swallowed.
            transaction.remove(this);
            transaction.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public final void showToast(String message) {
        DataHelper.showToast(this.getActivity(), message);
    }
    public static void requestAllFilesAccess(BaseStorageFragment fragment) {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + fragment.activity.getPackageName()));
                // The result returns to this fragment's onActivityResult with request code 9527.
                // On API 29 and below, or when access is already granted, nothing is started.
                fragment.startActivityForResult(intent, 9527);
            }
        }
    }
}

/*
 * Dialog base that ties itself to a FragmentActivity lifecycle and refuses to show or dismiss
 * while its activity is finishing.
 */
package com.sollavex.pumpkinpy.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.sollavex.pumpkinpy.R;

public class BaseDialog extends Dialog implements LifecycleObserver {
    public Context context;

    /**
     * Only FragmentActivity contexts get the lifecycle observer, so onDestroy below runs
     * automatically just for those.
     */
    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    // themeResId is not applied; a fixed dialog style is used
    public BaseDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void show() {
        // A context that is not an Activity never shows the dialog.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public final void dismiss() {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.isShowing()) {
            super.dismiss();
        }
    }
}

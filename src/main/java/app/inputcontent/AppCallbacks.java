/*
 * One class serves five callback interfaces, each reading its host object as a different type: IME
 * content insertion into a view, a ban-dialog confirm, a storage-permission result, an OkHttp
 * listener factory and an RxJava error consumer. Each instance should serve only the role matching
 * its host. The insertion path turns the IME's content into a ContentInfoCompat and hands it to
 * the view's receive-content pipeline.
 */
package app.inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.dialog.BanDialog;
import com.yanzhenjie.permission.Action;

import app.examine.StoragePermissionCallback;
import app.util.PrefsUtil;

import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/** Shared callback; each interface expects a different type of wrapped host object. */
public final class AppCallbacks implements ContentCommitListener, BanDialog.ConfirmListener,
        io.reactivex.functions.Consumer, Action, okhttp3.EventListener.Factory {

    /**
     * Cast on each use, so a host of the wrong type throws ClassCastException only when that
     * callback runs.
     */
    public final Object host;

    public AppCallbacks(Object host) { this.host = host; }

    // Content committed by the IME; host is the target view
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        View view = (View) host;
        // Flag bit 1 asks for read permission on the content URI; on API 25 and later the grant
        // must be requested before the URI is read, and a failed request rejects the insertion.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            InputContentInfo inputContentInfoApi25 = (InputContentInfo) inputContentInfo.unwrap();
            // The bundle is copied so the caller's extras are not changed when the unwrapped
            // platform info is attached.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoApi25);
        }

        ClipData clip = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        payload.setLinkUri(inputContentInfo.getLinkUri());
        payload.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume, so null means all of it
        // was accepted and true is returned.
        return ViewCompat.performReceiveContent(view, payload.build()) == null;
    }

    // Ban dialog confirmed; host is the main activity
    @Override
    public void onConfirm() {
        MainActivity activity = (MainActivity) host;
        int i = MainActivity.currentIndex;
        // Confirming only stores the ban_tips flag in preferences.
        PrefsUtil.putFlag(activity, "ban_tips");
    }

    // Permission result; remembers when storage access was permanently refused
    @Override
    public void onAction(Object o) {
        StoragePermissionCallback callback = (StoragePermissionCallback) host;
        List list = (List) o;
        Objects.requireNonNull(callback);
        int code = com.sollavex.pumpkinpy.basenew.BaseActivity.defaultFlag;
        com.sollavex.pumpkinpy.basenew.BaseActivity activity = callback.activity;
        // The refuse_Storage flag is stored only when a storage permission has been permanently
        // denied.
        if (permission.PermissionHelper.hasAlwaysDeniedPermission(activity, activity.storagePermissions)) {
            PrefsUtil.putFlag(callback.activity, "refuse_Storage");
        }
    }

    // OkHttp event listener factory; host is the shared listener
    @Override
    public EventListener create(Call call) {
        // Every call gets the one shared host listener.
        return (EventListener) host;
    }

    // Error consumer; host is the feedback activity
    @Override
    public void accept(Object error) {
        Throwable t = (Throwable) error;
        int page = FeedbackActivity.defaultIndex;
        BaseActivity activity = (FeedbackActivity) host;
        // The progress dialog is dismissed before logging so it does not stay up after the
        // failure; the error itself is only printed.
        activity.dismissProgressDialog();
        t.printStackTrace();
    }
}

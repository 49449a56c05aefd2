/*
 * Builder for a runtime permission request. add() collects permission names, skipping duplicates,
 * and returns this so calls can chain. request() passes the whole list to AndPermission's Runtime
 * and forwards its result to the callback.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.ActivitySource;
import com.yanzhenjie.permission.source.ContextSource;
import com.yanzhenjie.permission.source.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects runtime permissions and asks the system for them through AndPermission, then reports
 * to a PermissionCallback.
 */
public final class PermissionRequester {
    public final Context context;
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public PermissionRequester add(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        // An Activity gets an ActivitySource; any other Context goes through ContextSource.
        Source source = context instanceof Activity ? new ActivitySource((Activity) context) : new ContextSource(context);
        // The granted and denied lists that AndPermission supplies are dropped, so the callback
        // learns only which branch ran.
        new Runtime(source).permission(permissions.toArray(new String[0]))
                .onGranted(granted -> callback.onGranted(true))
                .onDenied(denied -> callback.onDenied())
                .start();
    }
}

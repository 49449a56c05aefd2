/*
 * Carries one request: the Source that launches the bridge activity, a type code, the permissions
 * and the callback run afterwards.
 */
package app.permission;

import com.yanzhenjie.permission.source.Source;

public final class PermissionRequest {

    /**
     * 请求权限回调的类
     */
    public interface RequestCallback {

    }

    public final Source host;

    public int type;
    public String[] permissions;
    public RequestCallback callback;

    public PermissionRequest(Source host) {
        this.host = host;
    }

}

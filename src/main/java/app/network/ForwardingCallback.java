/*
 * Adapts an OkHttp Callback to ApiClient2.ResponseCallback, sending failures to onError and
 * responses to onSuccess with no extra handling. An IOException from onSuccess propagates back to
 * OkHttp.
 */
package app.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ForwardingCallback implements Callback {
    public final ApiClient2.ResponseCallback callback;

    public ForwardingCallback(ApiClient2.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        callback.onSuccess(response);
    }
}

/*
 * Passes each OkHttp outcome on to a ResponseCallback and then dismisses the progress dialog.
 * OkHttp runs these methods on its own threads, not on the main thread.
 */
package app.network;

import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ProgressDialogCallback implements Callback {
    public final ApiClient2.ResponseCallback callback;
    public final CustomProgressDialog progressDialog;

    public ProgressDialogCallback(ApiClient2.ResponseCallback callback, CustomProgressDialog progressDialog) {
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The error is delivered before the dialog is dismissed, so if onError throws, the dialog
        // stays open.
        callback.onError(e);
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // If onSuccess throws, the dialog is still dismissed before the exception leaves.
        try {
            callback.onSuccess(response);
        } finally {
            progressDialog.dismiss();
        }
    }
}

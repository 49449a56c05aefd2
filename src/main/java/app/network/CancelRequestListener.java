/*
 * When its progress dialog is cancelled, looks up the live call for the stored request through
 * ApiClient2.callOf, cancels it and dismisses the stored dialog.
 */
package app.network;

import android.content.DialogInterface;

import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import okhttp3.Request;

public final class CancelRequestListener implements DialogInterface.OnCancelListener {
    public final ApiClient2 client;
    public final Request request;
    public final CustomProgressDialog dialog;

    public CancelRequestListener(ApiClient2 client, Request request, CustomProgressDialog dialog) {
        this.client = client;
        this.request = request;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        okhttp3.Call call = client.callOf(request);
        // If the call has already finished or been cancelled, nothing happens, and the dialog is
        // not dismissed here.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            this.dialog.dismiss();
        }
    }
}

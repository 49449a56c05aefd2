package app.network;

import android.content.DialogInterface;

import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import okhttp3.Request;

/**
 * When its dialog is cancelled, cancels a call for the
 * request and dismisses the dialog.
 */
public final class RequestCancelListener implements DialogInterface.OnCancelListener {


    /**
     * client.client is the OkHttpClient that builds the calls in onCancel.
     */
    public final ApiClient2 client;

    public final Request request;

    public final CustomProgressDialog dialog;

    /**
     * Creates a new request cancel listener
     * for the specified dialog.
     *
     * @param client  API client initiating the
     *                request.
     * @param request Request to cancel.
     * @param dialog  Progress dialog associated
     *                with the request.
     */
    public RequestCancelListener(

            final ApiClient2 client,
            final Request request,
            final CustomProgressDialog dialog

    ) {

        this.client = client;
        this.request = request;
        this.dialog = dialog;

    }

    /**
     * The d argument is ignored. The dialog dismissed is always the one passed to the constructor.
     */
    @Override
    public void onCancel(final DialogInterface d) {
        // Dismissal happens only inside this branch, so a call reported as cancelled leaves the
        // dialog open.
        okhttp3.Call call = client.callOf(request);
        if (call != null && !call.isCanceled()) {
            call.cancel();
            dialog.dismiss();
        }
    }

}

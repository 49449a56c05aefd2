/*
 * Receives the bridge broadcast for the request in progress. Under the dispatcher's lock it
 * unregisters the dispatcher's current receiver, runs the request's callback and wakes the waiting
 * dispatcher thread.
 */
package app.permission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.permission.bridge.BridgeRequest;

public final class ResultReceiver extends BroadcastReceiver {

    public interface ResultListener {

    }

    public static final int DEFAULT_TYPE = 0;

    public final Context context;
    public final ResultListener request;

    public ResultReceiver(Context context, ResultListener request) {
        this.context = context;
        this.request = request;
    }

    @Override public final void onReceive(Context context, Intent intent) {
        // The listener must be a RequestDispatcher and the request's callback a
        // BridgeRequest.Callback, or these casts throw ClassCastException.
        RequestDispatcher dispatcher = (RequestDispatcher) request;
        synchronized (dispatcher) {
            ResultReceiver receiver = dispatcher.receiver;
            receiver.context.unregisterReceiver(receiver);
            BridgeRequest.Callback callback = (BridgeRequest.Callback) dispatcher.current.callback;
            callback.onCallback();
            dispatcher.notify();
        }
    }

}

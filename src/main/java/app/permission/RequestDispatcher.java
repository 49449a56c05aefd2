/*
 * Serialises permission requests. The thread takes one request at a time from the shared queue,
 * registers a ResultReceiver for the bridge broadcast, launches BridgeActivity with the request's
 * type, then waits on its own monitor. ResultReceiver.onReceive locks the same dispatcher,
 * unregisters the receiver, runs the callback and notifies, which lets the loop take the next
 * request. current and receiver are shared with onReceive and are only touched under that lock.
 */
package app.permission;

import android.content.Intent;
import android.content.IntentFilter;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import java.util.concurrent.BlockingQueue;

/**
 * The lock held in run is this object itself, the same object ResultReceiver synchronizes on and
 * notifies.
 */
public final class RequestDispatcher extends Thread implements ResultReceiver.ResultListener {

    public final BlockingQueue<PermissionRequest> queue;

    public PermissionRequest current;
    public ResultReceiver receiver;

    public RequestDispatcher(BlockingQueue<PermissionRequest> queue) {
        this.queue = queue;
    }

    public final void startBridgeActivity() {
        PermissionRequest request = current;

        Class clazz;
        Intent requestIntent;
        // Types 1 and 3 to 8 send only KEY_TYPE; type 2 also sends the permission array; any other
        // value starts no activity.
        switch (request.type) {
            case 1: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 1);
                request.host.startActivity(requestIntent);
                break;
            }
            case 3: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 3);
                request.host.startActivity(requestIntent);
                break;
            }
            case 4: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 4);
                request.host.startActivity(requestIntent);
                break;
            }
            case 5: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 5);
                request.host.startActivity(requestIntent);
                break;
            }
            case 6: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 6);
                request.host.startActivity(requestIntent);
                break;
            }
            case 7: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 7);
                request.host.startActivity(requestIntent);
                break;
            }
            case 8: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 8);
                request.host.startActivity(requestIntent);
                break;
            }
            case 2: {
                clazz = BridgeActivity.class;
                requestIntent = new Intent(request.host.getContext(), clazz);
                requestIntent.putExtra("KEY_TYPE", 2);
                requestIntent.putExtra("KEY_PERMISSIONS", request.permissions);
                request.host.startActivity(requestIntent);
                break;
            }
            default: break;
        }
    }

    @Override public final void run() {
        while (true) {
            synchronized (this) {
                try {
                    // take() blocks while the queue is empty; an interrupt here restarts the loop
                    // without changing current.
                    current = queue.take();
                } catch (InterruptedException ignored) {
                    continue;
                }

                // The receiver is registered before the activity starts, so the result broadcast
                // cannot arrive before anyone listens. It is registered on the host's context,
                // which onReceive later uses to unregister it.
                receiver = new ResultReceiver(current.host.getContext(), this);
                IntentFilter filter = new IntentFilter("com.yanzhenjie.permission.bridge");
                receiver.context.registerReceiver(receiver, filter);
                startBridgeActivity();

                // Wait until the receiver reports the result
                try {
                    // wait() releases the monitor so onReceive can enter; if interrupted, the
                    // stack trace is printed and the loop moves on to the next request.
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

/*
 * RxJava error consumer that prints the stack trace of the received Throwable.
 */
package app.home;

import io.reactivex.functions.Consumer;

public final class DeviceInfoErrorHandler implements Consumer {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

package app.home;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that prints the stack trace of the received Throwable.
 */
public final class UpdateErrorHandler implements Consumer {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

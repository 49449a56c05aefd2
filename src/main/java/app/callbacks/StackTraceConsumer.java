/*
 * Error handler for RxJava streams that only writes the throwable's stack trace to standard error.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;

/** Prints the throwable's stack trace. */
public final class StackTraceConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}

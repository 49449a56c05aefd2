/*
 * Prints the received throwable's stack trace; the argument must be a Throwable or the cast fails.
 */
package app.callback;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}

/*
 * Consumer that prints the stack trace of the throwable passed to it and ignores nothing else.
 */
package app.callback;

import io.reactivex.functions.Consumer;

public final class ThrowableStackTracePrinter implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}

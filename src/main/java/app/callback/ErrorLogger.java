/*
 * Prints the stack trace of each error an RxJava stream hands to it.
 */
package app.callback;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    @Override
    public void accept(Object arg) throws Exception {
        Throwable error = (Throwable) arg;
        error.printStackTrace();
    }
}

package app.network;

import io.reactivex.functions.Consumer;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessagePrinter implements Consumer {


    public ErrorMessagePrinter() {

    }

    /**
     * A non-Throwable argument throws ClassCastException, and a null argument throws
     * NullPointerException.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).getMessage();
    }
}

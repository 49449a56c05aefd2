package app.network;

import io.reactivex.functions.Consumer;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessageReporter implements Consumer {


    public ErrorMessageReporter() {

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

package app.network;

import io.reactivex.functions.Consumer;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessageTracker implements Consumer {


    public ErrorMessageTracker() {

    }

    /**
     * A non-Throwable argument throws ClassCastException, and a null argument throws
     * NullPointerException.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        final String message = ((Throwable) throwable).getMessage();
    }
}

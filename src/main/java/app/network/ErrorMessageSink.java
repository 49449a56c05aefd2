package app.network;

import g4.b_2;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessageSink implements b_2 {


    public ErrorMessageSink() {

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

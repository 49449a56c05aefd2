package app.network;

import g4.b_2;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessageRecorder implements b_2 {


    public ErrorMessageRecorder() {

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

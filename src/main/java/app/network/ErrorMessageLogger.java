package app.network;

import g4.b_2;

/**
 * Reads the message of a throwable without using it.
 */
public final class ErrorMessageLogger implements b_2 {


    public ErrorMessageLogger() {

    }

    /**
     * A non-Throwable argument throws ClassCastException, and a null argument throws
     * NullPointerException.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        final String msg = ((Throwable) throwable).getMessage();
    }
}

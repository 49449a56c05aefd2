package app.network;

import b4.k_2;
import b4.l;
import g4.b_2;
import n4.c_2;

/**
 * Completes the emitter it is subscribed with and reads error messages without using them.
 */
public final class CompletionListener implements b_2, l {


    /**
     * A null throwable throws NullPointerException, and the message is discarded.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).getMessage();
    }

    /**
     * If event is not a c_2.a_2, the cast throws ClassCastException.
     */
    @Override
    public void a(k_2 event) throws Exception {
        ((c_2.a_2) event).onComplete();
    }
}

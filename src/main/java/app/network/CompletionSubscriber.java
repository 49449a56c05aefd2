package app.network;

import b4.k_2;
import b4.l;
import g4.b_2;
import n4.c_2;

/**
 * Completes the emitter it is subscribed with and reads error messages without using them.
 */
public final class CompletionSubscriber implements b_2, l {


    public CompletionSubscriber() {

    }

    /**
     * If e is not a c_2.a_2, the cast throws ClassCastException.
     */
    @Override
    public void a(final k_2 e) throws Exception {
        ((c_2.a_2) e).onComplete();
    }

    /**
     * A null throwable throws NullPointerException, and the message is discarded.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        String errorMessage = ((Throwable) throwable).getMessage();
    }
}

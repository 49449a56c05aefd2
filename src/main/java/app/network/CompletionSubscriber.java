package app.network;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Completes the emitter it is subscribed with and reads error messages without using them.
 */
public final class CompletionSubscriber implements Consumer, ObservableOnSubscribe {


    public CompletionSubscriber() {

    }

    /**
     * Completes at once, with no value.
     */
    @Override
    public void subscribe(final ObservableEmitter e) throws Exception {
        e.onComplete();
    }

    /**
     * A null throwable throws NullPointerException, and the message is discarded.
     */
    @Override
    public void accept(Object throwable) throws Exception {
        String errorMessage = ((Throwable) throwable).getMessage();
    }
}

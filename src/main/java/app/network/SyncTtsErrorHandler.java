/*
 * Error hook for syncTts; reading the message has no effect, so the error still propagates to the
 * subscriber.
 */
package app.network;

/**
 * 同步语音合成
 */
public final class SyncTtsErrorHandler implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
    }
}

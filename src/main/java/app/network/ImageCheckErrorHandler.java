/*
 * Error hook for downloadFile that reads the error's message and otherwise does nothing.
 */
package app.network;

public final class ImageCheckErrorHandler implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
    }
}

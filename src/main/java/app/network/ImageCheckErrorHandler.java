package app.network;

/**
 * Reads the error message and discards it; nothing is shown to the user.
 */
public final class ImageCheckErrorHandler implements g4.b_2 {
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
    }
}

package app.callback;

/**
 * Casts the received value to Throwable and prints its stack trace.
 */
public final class ErrorStackTracePrinter implements g4.b_2 {
    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}

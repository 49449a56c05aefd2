package app.callback;

/**
 * Prints the stack trace of the received value, which is cast to Throwable.
 */
public final class StackTracePrinter implements g4.b_2 {
    @Override
    public final void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
    }
}

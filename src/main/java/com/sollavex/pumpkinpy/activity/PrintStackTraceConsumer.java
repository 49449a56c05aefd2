package com.sollavex.pumpkinpy.activity;

/**
 * Error callback that only prints the stack trace; the argument must be a Throwable, or the cast
 * throws ClassCastException.
 */
public final class PrintStackTraceConsumer implements g4.b_2 {
    public PrintStackTraceConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}

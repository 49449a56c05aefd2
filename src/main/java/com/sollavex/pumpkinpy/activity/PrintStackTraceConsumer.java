/*
 * RxJava error consumer that only prints the received Throwable's stack trace.
 */
package com.sollavex.pumpkinpy.activity;

public final class PrintStackTraceConsumer implements io.reactivex.functions.Consumer {
    public PrintStackTraceConsumer() {
    }

    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}

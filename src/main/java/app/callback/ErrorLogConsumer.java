/*
 * Error consumer that prints the Throwable's stack trace and does nothing else.
 */
package app.callback;

import io.reactivex.functions.Consumer;

// 只打印异常，其他不处理
public final class ErrorLogConsumer implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}

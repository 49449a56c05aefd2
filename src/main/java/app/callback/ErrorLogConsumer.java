package app.callback;

import g4.b_2;

// 只打印异常，其他不处理
public final class ErrorLogConsumer implements b_2 {
    /**
     * The value must be a Throwable; any other type throws here.
     */
    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}

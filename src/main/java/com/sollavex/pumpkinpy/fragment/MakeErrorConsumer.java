/*
 * Error handler that prints the throwable's stack trace, closes MakeFragment's loading dialog and
 * sends message 500 to its UI handler.
 */
package com.sollavex.pumpkinpy.fragment;

import io.reactivex.functions.Consumer;

public final class MakeErrorConsumer implements Consumer<Throwable> {
    public final MakeFragment fragment;

    public MakeErrorConsumer(MakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
        fragment.dismissLoadingDialog();
        fragment.uiHandler.sendEmptyMessage(500);
    }
}

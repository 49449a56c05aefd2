/*
 * Error handler for sendMessage: it ignores the throwable and shows a fixed failure toast.
 */
package com.sollavex.pumpkinpy.activity;

import io.reactivex.functions.Consumer;

import app.util.AppUtil;

public final class ServiceNewActivity$RequestErrorConsumer implements Consumer {

    @Override
    public final void accept(Object throwable) throws Exception {
        AppUtil.showToast("访问失败");
    }
}

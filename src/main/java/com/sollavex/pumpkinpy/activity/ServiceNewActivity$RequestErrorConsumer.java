package com.sollavex.pumpkinpy.activity;

import g4.b_2;

import app.util.ToastUtil;

/**
 * Error callback for sendMessage. It ignores the throwable and shows the same "访问失败" toast as an
 * empty reply.
 */
public final class ServiceNewActivity$RequestErrorConsumer implements b_2 {

    @Override
    public final void accept(Object throwable) throws Exception {
        ToastUtil.show("访问失败");
    }
}

/*
 * Receives RxFFmpeg callbacks for MakeFragment and closes its loading dialog on finish, cancel and
 * error. Only onFinish sends message 400 to the UI handler. Cancel and error show a toast
 * ("cancelled" or "audio making went wrong") and send nothing, and progress reports are ignored.
 */
package com.sollavex.pumpkinpy.fragment;

import android.os.Message;

import app.util.AppUtil;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public final class MakeFFmpegSubscriber extends RxFFmpegSubscriber {
    public final MakeFragment fragment;

    public MakeFFmpegSubscriber(MakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        this.fragment.dismissLoadingDialog();
        Message msg = Message.obtain();
        msg.what = 400;
        this.fragment.uiHandler.sendMessage(msg);
    }

    @Override
    public void onProgress(int progress, long progressTime) {
    }

    @Override
    public void onCancel() {
        AppUtil.showToast("已取消");
        this.fragment.dismissLoadingDialog();
    }

    @Override
    public void onError(String message) {
        this.fragment.dismissLoadingDialog();
        AppUtil.showToast("音频制作出错了！");
    }
}

// Stand-in for io.microshow.rxffmpeg.RxFFmpegSubscriber (RxFFmpeg, not served by any registry here):
// only the members the app calls. It turns the events of RxFFmpegInvoke.runCommandRxJava into the
// four callbacks the app's subscribers override.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/** Receives the outcome of one ffmpeg command. */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<RxFFmpegProgress> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress event) {
        switch (event.state) {
            case RxFFmpegProgress.STATE_FINISH:
                onFinish();
                break;
            case RxFFmpegProgress.STATE_CANCEL:
                onCancel();
                break;
            case RxFFmpegProgress.STATE_ERROR:
                onError(event.message);
                break;
            default:
                onProgress(event.progress, event.progressTime);
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        onError(String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

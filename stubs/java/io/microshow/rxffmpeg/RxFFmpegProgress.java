// Stand-in for io.microshow.rxffmpeg.RxFFmpegProgress (RxFFmpeg, not served by any registry here):
// one event of a running ffmpeg command, as RxFFmpegInvoke.runCommandRxJava emits it.
package io.microshow.rxffmpeg;

/** What a running command reports: progress, then exactly one of finish, cancel or error. */
public class RxFFmpegProgress {
    public static final int STATE_PROGRESS = 0;
    public static final int STATE_FINISH = 1;
    public static final int STATE_CANCEL = 2;
    public static final int STATE_ERROR = 3;

    public final int state;
    /** Percent done, 0..100. */
    public final int progress;
    /** Output time written so far, in milliseconds. */
    public final long progressTime;
    /** The error text (the last lines ffmpeg printed) for STATE_ERROR. */
    public final String message;

    public RxFFmpegProgress(int state, int progress, long progressTime, String message) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
        this.message = message;
    }
}

/*
 * Cancel listener for the MP4 progress dialog that stops the running FFmpeg command through
 * RxFFmpegInvoke.exit.
 */
package app.callbacks;

import android.content.DialogInterface;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public final class FfmpegCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        RxFFmpegInvoke.getInstance().exit();
    }
}

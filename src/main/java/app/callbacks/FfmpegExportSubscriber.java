/*
 * Receives FFmpeg's events for the MP4 export and keeps the progress dialog in step. On finish it
 * closes the dialog, has the media scanner index the new video and shows the success dialog with a
 * user-facing path. Cancel and error both close the dialog and show a toast instead.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.util.AppUtil;
import app.util.StoragePaths;

import com.sollavex.pumpkinpy.dialog.CircleDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

public final class FfmpegExportSubscriber extends RxFFmpegSubscriber {
    public final WorksFragment fragment;
    public final CircleDialog dialog;
    public final String path;

    public FfmpegExportSubscriber(WorksFragment fragment, CircleDialog dialog, String path) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.path))));
        // The displayed path uses only the last segment of mp4Dir under the Download label, not
        // the full absolute path.
        String mp4Localpath = "存储卡/Download/" + new File(StoragePaths.mp4Dir).getName() + "/";
        String fullPath = mp4Localpath + fragment.fileName + ".mp4";
        WorksFragment.showExportSuccessDialog(fragment, fullPath);
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        // Values outside 0–100 are shown as a fixed 70 instead.
        if (progress >= 0 && progress <= 100) {
            dialog.setProgress(progress);
        } else {
            dialog.setProgress(70);
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        AppUtil.showToast("已取消");
    }

    @Override
    public void onError(String message) {
        dialog.dismiss();
        // FFmpeg's error message is appended to the toast text.
        AppUtil.showToast("服务开小差了 " + message);
    }
}

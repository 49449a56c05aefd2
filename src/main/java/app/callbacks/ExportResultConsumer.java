/*
 * Handles the outcome of a work export and finishes it according to its type. For "mp3" it asks
 * the media scanner to index the file and shows the success dialog; for "mp4" it measures the
 * audio, draws the work's name onto a black PNG and has FFmpeg join that still image and the audio
 * into a video; for "wxfile" it shares the audio through a FileProvider URI to a fixed external
 * activity. A false result only shows a failure toast, and the incoming progress dialog is
 * dismissed in every case.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.AppUtil;
import app.util.ExportTitleLines;
import app.util.StoragePaths;

import com.sollavex.pumpkinpy.dialog.CircleDialog;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ExportResultConsumer implements Consumer<Boolean> {
    public final WorksFragment fragment;
    /**
     * Compared against "mp3", "mp4" and "wxfile"; any other value does nothing beyond closing the
     * dialog.
     */
    public final String type;
    /**
     * The exported audio file, used for scanning, as the video's audio track, or as the shared
     * file.
     */
    public final String path;
    public final CustomProgressDialog progressDialog;

    public ExportResultConsumer(WorksFragment fragment, String type, String path, CustomProgressDialog progressDialog) {
        this.fragment = fragment;
        this.type = type;
        this.path = path;
        this.progressDialog = progressDialog;
    }

    @Override
    public void accept(Boolean aBoolean) {
        if (aBoolean) {
            if ("mp3".equals(type)) {
                // Scanning makes the new file visible to the media library and other apps right
                // away.
                fragment.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                String audioLocalPath = "本地路径：存储卡/Download/0_pumpkinpy_mp3/" + fragment.fileName + ".mp3";
                WorksFragment.showExportSuccessDialog(fragment, audioLocalPath);
            } else if ("mp4".equals(type)) {
                //合并视频音频需要指定时间
                int tempDuration = 0;
                // The player only measures the audio length; prepare is synchronous, and the
                // release in finally frees it even when setDataSource or prepare throws, which
                // leaves tempDuration at 0.
                MediaPlayer player = null;
                try {
                    player = new MediaPlayer();
                    player.reset();//重置多媒体
                    player.setDataSource(path);
                    player.prepare();
                    tempDuration = player.getDuration();
                    player.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (player != null) {
                        player.release();
                    }
                }
                // Milliseconds rounded up to whole seconds for FFmpeg's -t, so 61,500 ms becomes
                // 62.
                int duration = (int) Math.ceil(tempDuration / 1000.0);
                String mp4LocalPath = StoragePaths.mp4Dir + "/" + fragment.fileName + ".mp4";
                String imageLocalPath = StoragePaths.dubbingDir + "/" + fragment.fileName + ".png";
                WorksFragment fragment1 = fragment;
                String path1 = path;
                String content = fragment1.fileName;
                // The PNG is written into the dubbing directory, so that directory must exist
                // first.
                if (!StoragePaths.pathExists(StoragePaths.dubbingDir)) {
                    StoragePaths.makeDirs(StoragePaths.dubbingDir);
                }
                String bitmapFile = imageLocalPath;
                boolean drawTextSuccess = false;

                try {
                    // ExportTitleLines.lines is static shared state, cleared so rows from an
                    // earlier export are not drawn again.
                    ExportTitleLines.lines.clear();
                    // Names longer than 10 characters are cut into 10-character rows: a
                    // 23-character name gives 23 / 10 = 2, plus 1 for the remainder, so rows 0–9,
                    // 10–19 and 20–22. A name of exactly 10 characters stays one row.
                    if (content.length() > 10) {
                        int i = content.length() / 10;
                        if (content.length() % 10 != 0) {
                            i++;
                        }
                        ArrayList<String> split = new ArrayList<>();
                        for (int j = 0; j < i; j++) {
                            String h;
                            if (j * 10 > content.length()) {
                                h = null;
                            } else {
                                if ((j + 1) * 10 > content.length()) {
                                    h = content.substring(j * 10, content.length());
                                } else {
                                    h = content.substring(j * 10, (j + 1) * 10);
                                }
                            }
                            split.add(h);
                        }
                        // The long case replaces the shared list instead of filling the cleared
                        // one.
                        ExportTitleLines.lines = split;
                    } else {
                        ExportTitleLines.lines.add(content);
                    }

                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//防锯齿
                    mPaint.setColor(Color.WHITE);// 画笔颜色
                    mPaint.setTextSize(24);// 画笔字体大小
                    Bitmap base = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);//第一个参数为底图的宽，第二个为底图的高，第三个为底图的颜色格式
                    Canvas canvas = new Canvas(base);
                    canvas.drawColor(Color.BLACK);// 画布颜色
                    // Rows are drawn at y = 60, 95, 130 and so on, 35 pixels apart, so only the
                    // first seven start inside the 300-pixel-high image.
                    int y = 60;
                    if (ExportTitleLines.lines.size() > 0) {
                        for (int i = 0; i < ExportTitleLines.lines.size(); i++) {
                            canvas.drawText((String) ExportTitleLines.lines.get(i), 35, y, mPaint); // 加入text文字，并布局，并贴入base图中
                            y += 35;
                        }
                    } else {
                        canvas.drawText(content, 35, 60, mPaint);
                    }
                    canvas.save();
                    canvas.restore();
                    // Any failure while drawing or writing leaves drawTextSuccess false, which
                    // leads to the failure toast instead of running FFmpeg.
                    FileOutputStream out = new FileOutputStream(new File(bitmapFile));
                    base.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    drawTextSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (drawTextSuccess) {
                    String outPath = mp4LocalPath;
                    // A second, cancellable dialog tracks the FFmpeg run; FfmpegExportSubscriber
                    // updates and closes it.
                    CircleDialog progressDialog2 = new CircleDialog(fragment.getActivity());
                    progressDialog2.title = "MP4导出中...";
                    progressDialog2.show();
                    RxFFmpegCommandList cmd = new RxFFmpegCommandList();
                    // a new export of the same name replaces the old file
                    cmd.append("-y");
                    // The PNG is looped as an endless image2 input and -t cuts the output to the
                    // audio's length; yuv420p with libx264 gives an H.264 video in the pixel
                    // format most decoders support.
                    cmd.append("-f")
                            .append("image2")
                            .append("-loop")
                            .append("1")
                            .append("-i")
                            .append(bitmapFile)
                            .append("-i")
                            .append(path1)
                            .append("-pix_fmt")
                            .append("yuv420p")
                            .append("-t")
                            .append("" + duration)
                            .append("-vcodec")
                            .append("libx264")
                            .append(outPath);
                    String[] commands = cmd.build();
                    RxFFmpegInvoke.getInstance()
                            .runCommandRxJava(commands)
                            .subscribe(new FfmpegExportSubscriber(fragment, progressDialog2, outPath));
                    // Cancelling this dialog runs FfmpegCancelListener, which stops the running
                    // FFmpeg command.
                    progressDialog2.setOnCancelListener(new FfmpegCancelListener());
                } else {
                    AppUtil.showToast("导出失败，请稍后再试");
                }
            } else if ("wxfile".equals(type)) {
                Context mContext = fragment.getActivity();
                String filePath = path;
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The authority must match a FileProvider declared as packageName +
                // ".fileprovider", otherwise getUriForFile throws IllegalArgumentException.
                Uri audioUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, audioUri);
                intent.setType("audio/*");
                // Lets the receiving app read the content URI without holding a storage permission
                // of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ComponentName comp = new ComponentName("", "");
                // The explicit component sends the share straight to one activity of another app;
                // if that app is absent, startActivity throws ActivityNotFoundException.
                intent.setComponent(new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI"));
                mContext.startActivity(intent);
            }
        } else {
            AppUtil.showToast("导出失败，请稍后再试");
        }
        // Runs after every branch, including the asynchronous mp4 path, so this dialog closes
        // before FFmpeg finishes.
        progressDialog.dismiss();
    }
}

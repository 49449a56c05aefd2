/*
 * Shows the installed version and downloads a new APK from a URL passed in the launching intent,
 * then hands the finished file to the system installer. onCreate reads the intent extras. When the
 * intent marks an automatic check, the download starts at once; otherwise the download button
 * starts it. downloadApk enqueues an OkHttp request whose callback streams the body into apkPath
 * and reports each step by sending a Message to downloadHandler. The handler is created with the
 * activity on the main thread and turns those messages into view changes: progress updates, the
 * install intent, or a failure toast that brings the button back.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;

import app.network.ApiClient2;
import app.network.ForwardingCallback;

import app.util.AppUtil;
import app.util.AppUtils;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;

public class UpdateActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.tv_version_code)
    public TextView tvVersionCode;
    @BindView(R.id.tv_update_info)
    public TextView tvUpdateInfo;
    @BindView(R.id.btn_download)
    public Button btnDownload;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_update_text)
    public TextView tvUpdateText;
    @BindView(R.id.img_icon)
    public ImageView imgIcon;

    /**
     * Download address from the "url" extra. It stays null when the extra is absent, and
     * downloadApk then shows a toast instead of sending a request.
     */
    public String url;

    public String downloadDir = StoragePaths.rootDir;
    /**
     * Every download writes this same file. FileOutputStream truncates it, so an earlier APK at
     * this path is replaced.
     */
    public String apkPath = downloadDir + "/pysq.apk";
    public String versionName;
    public boolean autoCheck;    //是否为自动检查
    /**
     * Created by a field initializer, so the handler binds to the looper of the thread that
     * constructs the activity, which is the main thread. Messages sent from the network callback
     * therefore make their view changes on that thread.
     */
    public DownloadHandler downloadHandler = new DownloadHandler(this);

    /**
     * Message codes: 100 carries an int percent in obj, 200 asks for the install screen, and 300
     * resets the screen after a failure.
     */
    private static final int SHOW_DOWNLOAD_PROGRESS = 100;
    private static final int SHOW_INSTALL = 200;
    private static final int SHOW_FAILURE = 300;

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity reachable. Once the activity is collected, its messages are dropped by the null
     * check below.
     */
    public static final class DownloadHandler extends Handler {
        public WeakReference<UpdateActivity> activityRef;

        public DownloadHandler(UpdateActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UpdateActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case SHOW_DOWNLOAD_PROGRESS:
                        // Each progress message also swaps the button for the bar and text, so the
                        // first message switches the screen into download mode.
                        activity.btnDownload.setVisibility(View.GONE);
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.tvUpdateText.setVisibility(View.VISIBLE);

                        // The sender boxes an int percent. For example, 2048 bytes read of 4096
                        // arrives here as 50.
                        int progress = (int) msg.obj;
                        activity.progressBar.setProgress(progress);
                        break;
                    case SHOW_INSTALL:
                        // The path is read from the activity field; msg.obj is not read in this
                        // case.
                        String apkPath = activity.apkPath;
                        if (!TextUtils.isEmpty(apkPath)) {
                            File apkFile = new File(apkPath);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content
                            // URI that FileProvider builds for the file. That only works if the
                            // file lies under a path the provider declares.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.sollavex.pumpkinpy.fileprovider", apkFile),
                                    "application/vnd.android.package-archive");

                            activity.startActivity(intent);
                        }
                        break;
                    case SHOW_FAILURE:
                        AppUtil.showToast("下载失败，请稍后再试！");

                        // Brings the button back, hides the progress views and resets the bar to
                        // 0, so a retry starts from an empty bar.
                        activity.btnDownload.setVisibility(View.VISIBLE);
                        activity.progressBar.setVisibility(View.GONE);
                        activity.tvUpdateText.setVisibility(View.GONE);

                        activity.progressBar.setProgress(0);
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Fills the bound fields from the layout set just above. Every view used below is null
        // until this call.
        ButterKnife.bind(this);
        title.setText("版本更新");
        tvRightBtn.setVisibility(View.INVISIBLE);
        versionName = AppUtils.getVersionName(UpdateActivity.this);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            autoCheck = intent.getBooleanExtra("isAuto", false);
        }
        tvVersionCode.setText("版本号：" + versionName);
        // Only an automatic check downloads straight away. The directory is created first so that
        // the output file can be opened.
        if (autoCheck) {
            if (!StoragePaths.pathExists(downloadDir)) {
                StoragePaths.makeDirs(downloadDir);
            }
            downloadApk();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes progress, install or failure messages still queued, so none of them is handled
        // after destruction.
        downloadHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.ll_back, R.id.btn_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_download:
                if (!StoragePaths.pathExists(downloadDir)) {
                    StoragePaths.makeDirs(downloadDir);
                }
                //下载apk
                downloadApk();
                break;
        }
    }

    public void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            AppUtil.showToast("无效的下载链接");
            return;
        }

        ApiClient2 apiClient = ApiClient2.getInstance();
        ApiClient2.ResponseCallback callback = new ApiClient2.ResponseCallback() {
            @Override
            public void onSuccess(Response response) throws IOException {
                InputStream is = null;
                // Reads in 2 KB chunks and sends one progress message per read. A 10,485,760-byte
                // body therefore produces 5,120 progress messages.
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                //读取位置
                long total = 0;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length. In that case every
                    // progress message carries 0.
                    long contentLength = response.body().contentLength();
                    File file = new File(apkPath);
                    fos = new FileOutputStream(file);
                    //while循环读取流，用于写入文件
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                        //计算进度条的位置
                        Message message = Message.obtain();
                        message.what = SHOW_DOWNLOAD_PROGRESS;
                        // Float ratio, then scale: 1024 of 4096 bytes gives 0.25 * 100 = 25. The
                        // int cast truncates, so 99.9 becomes 99.
                        message.obj = contentLength > 0 ? (int) ((total * 1.0f / contentLength) * 100) : 0;
                        downloadHandler.sendMessage(message);
                    }
                    //读完流之后,此时total就是文件长度
                    fos.flush();

                    // Install is requested only after the whole stream has been read without an
                    // exception.
                    Message message = Message.obtain();
                    message.what = SHOW_INSTALL;
                    message.obj = file.getAbsolutePath();
                    downloadHandler.sendMessage(message);

                    response.body().close();
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = SHOW_FAILURE;
                    downloadHandler.sendMessage(message);
                    e.getMessage();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.getMessage();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.getMessage();
                        }
                    }
                }
            }

            @Override
            public void onError(IOException exception) {
                exception.getMessage();
                // A failed request says so and gives the download button back, as a failed write
                // does.
                Message message = Message.obtain();
                message.what = SHOW_FAILURE;
                downloadHandler.sendMessage(message);
            }
        };
        // OkHttp's Request.Builder.url throws for a string that is not an http or https URL. Only
        // emptiness is checked above.
        Request request = new Request.Builder().url(url).build();
        // enqueue returns immediately. Results come back later through the ForwardingCallback
        // built around the callback above.
        apiClient.client.newCall(request).enqueue(new ForwardingCallback(callback));

    }

}

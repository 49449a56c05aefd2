/*
 * Handles the outcome of a download for MakeFragment and picks the next step. With type "fd", a
 * success marks the matching segment as downloaded and starts synthesis of the first segment not
 * yet downloaded, so segments are fetched one at a time and each result calls this consumer again.
 * Once every segment is downloaded it starts concatenation. Any other type ends the job with the
 * given output path, and a false result reports failure.
 */
package com.sollavex.pumpkinpy.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.sollavex.pumpkinpy.bean.ContentModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import json.scanner.DataHelper;

public final class DownloadResultConsumer implements Consumer<Boolean> {
    public final MakeFragment makeFragment;
    public final String type;
    /**
     * fileName is matched against each model's file name; outputPath is read only when type is not
     * "fd".
     */
    public final String fileName;
    public final String outputPath;

    public DownloadResultConsumer(MakeFragment fragment, String type, String fileName, String outputPath) {
        this.makeFragment = fragment;
        this.type = type;
        this.fileName = fileName;
        this.outputPath = outputPath;
    }

    @Override
    public void accept(Boolean o) throws Exception {
        final boolean isDown = o.booleanValue();
        if (isDown) {
            if ("fd".equals(type)) {
                // Every model whose file name matches is marked, so models sharing one name are
                // all marked by a single result.
                for (ContentModel model : (ArrayList<ContentModel>) this.makeFragment.contentModels) {
                    String mFileName = model.getFileName();
                    if (fileName.equals(mFileName)) {
                        model.setDownload(true);
                    }
                }
                // The loop stops at the first model not yet downloaded, so this counts only the
                // downloaded models before it; with three models of which the first two are done
                // it is 2, the third is synthesized, and the next call counts 3.
                int downloadNums = 0;
                for (ContentModel model : (ArrayList<ContentModel>) this.makeFragment.contentModels) {
                    String fileText = model.getFileText().trim();
                    // The hash covers the trimmed text plus the current speaker, speed, pitch,
                    // volume and emotion, so changing any of them gives a different value; it is
                    // the name passed to synthesizeSegment and becomes the model's name only when
                    // the model has none.
                    String hash = new DataHelper().digest(fileText + this.makeFragment.speakerZbid + this.makeFragment.speed + this.makeFragment.pitch + this.makeFragment.volume + this.makeFragment.emotionCode);
                    if (TextUtils.isEmpty(model.getFileName())) {
                        model.setFileName(hash);
                    }
                    boolean downloaded = model.isDownload();
                    if (!downloaded) {
                        this.makeFragment.synthesizeSegment(this.makeFragment.speakerZbid, fileText, hash);
                        break;
                    } else {
                        downloadNums++;
                    }
                }
                this.makeFragment.doneSegments = downloadNums;
                // 200: progress update
                this.makeFragment.uiHandler.sendEmptyMessage(200);
                // With an empty list both sides are 0, so concatenation starts at once.
                if (downloadNums == this.makeFragment.contentModels.size()) {
                    this.makeFragment.concatSegmentsInBackground();
                }
            } else {
                this.makeFragment.dismissLoadingDialog();
                // The output path is stored before message 400 is sent.
                this.makeFragment.outputFilePath = outputPath;
                Message msg = Message.obtain();
                msg.what = 400;
                this.makeFragment.uiHandler.sendMessage(msg);
            }
        } else {
            this.makeFragment.dismissLoadingDialog();
            // 500: failure
            this.makeFragment.uiHandler.sendEmptyMessage(500);
        }
    }
}

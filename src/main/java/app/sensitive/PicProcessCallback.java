/*
 * Receives Luban compression results for a picture picked in QuestionDescDialog. A failure only
 * shows a toast. A success shows a loading overlay and passes the compressed file's absolute path
 * to the owner's picture view model for upload.
 */
package app.sensitive;

import java.io.File;

import json.scanner.DataHelper;

/** 图片压缩完成回调 */
public final class PicProcessCallback implements top.zibin.luban.OnCompressListener {

    @Override
    public final void onError(int index, Throwable e) {
        owner.showToast("图片处理失败");
    }

    @Override
    public final void onSuccess(int index, File compressedFile) {
        String absolutePath = compressedFile.getAbsolutePath();
        QuestionDescDialog dialog = owner;
        int DEFAULT_INDEX = QuestionDescDialog.DEFAULT_INDEX;
        DataHelper.showLoading(dialog.activity, "图片处理中…");
        dialog.examineViewModel.uploadFile(dialog, absolutePath);
    }

    @Override
    public final void onStart() {}

    public final QuestionDescDialog owner;

    public PicProcessCallback(QuestionDescDialog owner) {
        this.owner = owner;
    }
}

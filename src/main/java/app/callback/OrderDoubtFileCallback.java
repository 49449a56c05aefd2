/*
 * Receives image compression results for the order-query screen. A successful file is first added
 * to the chat as a type "2" user message by its absolute path, and only then uploaded through
 * refundViewModel. A failure only shows a toast, and onStart does nothing.
 */
package app.callback;

import app.util.AppUtil;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import java.io.File;
import top.zibin.luban.OnCompressListener;

public final class OrderDoubtFileCallback implements OnCompressListener {
    public final OrderDoubtActivity activity;

    public OrderDoubtFileCallback(OrderDoubtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int index, Throwable e) {
        AppUtil.showToast("图片处理失败");
    }

    @Override
    public void onSuccess(int index, File file) {
        String filePath = file.getAbsolutePath();

        activity.addUserMessage("2", filePath, "", "");
        activity.refundViewModel.uploadFile(activity, filePath);
    }
}

/*
 * RxJava error handler for an export: logs the throwable, shows a failure toast and closes the
 * progress dialog so the user is not left waiting.
 */
package app.callbacks;

import app.util.AppUtil;

import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import io.reactivex.functions.Consumer;

public final class ExportErrorConsumer implements Consumer<Throwable> {
    public final CustomProgressDialog dialog;

    public ExportErrorConsumer(CustomProgressDialog dialog) { this.dialog = dialog; }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        AppUtil.showToast("导出失败，请稍后再试");
        dialog.dismiss();
    }
}

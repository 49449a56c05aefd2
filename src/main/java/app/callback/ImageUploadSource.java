/*
 * Runs as the body of an RxJava Observable that uploads one local file, chosen by position, and
 * passes the reply to a consumer that holds the emitter. With kind 0 it reads
 * FeedbackActivity.pickedPaths and uses UploadResultConsumer in upload mode. Any other kind reads
 * ReportActivity.compressedPaths and uses UploadConsumer. The resulting Disposable replaces the
 * one stored on that activity.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;

import app.network.ApiClient;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

public final class ImageUploadSource implements ObservableOnSubscribe {

    public ImageUploadSource(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    public final BaseActivity activity;
    public final int position;
    public final int kind;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0:
                FeedbackActivity fActivity = (FeedbackActivity) activity;
                // position must be a valid index into pickedPaths, or get throws
                // IndexOutOfBoundsException.
                String originPath = (String) fActivity.pickedPaths.get(position);
                Observable result = ApiClient.getInstance().uploadFile(originPath);
                // The mode value 0 makes the consumer treat the reply as an upload response.
                Disposable observer = result.subscribe(new UploadResultConsumer(fActivity, emitter, 0), ResultDispatcher.feedbackPrinter);
                fActivity.sensitiveDisposable = observer;
                break;
            default:
                ReportActivity rActivity = (ReportActivity) activity;
                String path = (String) rActivity.compressedPaths.get(position);

                Observable result2 = ApiClient.getInstance().uploadFile(path);
                Disposable observer2 = result2.subscribe(new UploadConsumer(rActivity, emitter), ActionDispatcher.reportErrorPrinter);

                rActivity.disposable = observer2;
                break;
        }
    }
}

package app.callback;

import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;

import app.network.ApiClient;
import observers.ConsumerObserver;
import reactive.CompletionCallback;
import reactive.CompletionEvent;
import reactive.Observable;

/**
 * Uploads the picked image at position. kind 0 expects a FeedbackActivity and any other kind a
 * ReportActivity, and a mismatch fails the cast.
 */
public final class TagLoader implements CompletionCallback {

    public TagLoader(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    public final BaseActivity activity;
    public final int position;
    public final int kind;

    @Override
    public final void subscribe(CompletionEvent emitter) {
        switch (kind) {
            case 0:
                FeedbackActivity fActivity = (FeedbackActivity) activity;
                String originPath = (String) fActivity.pickedPaths.get(position);
                Observable result = ApiClient.getInstance().uploadFile(originPath);
                // Kind 0 makes UploadResultConsumer treat the reply as an upload result and finish
                // the emitter.
                ConsumerObserver observer = new ConsumerObserver<>(new UploadResultConsumer(fActivity, emitter, 0), ResultDispatcher.FEEDBACK_UPLOAD_ERROR);
                result.subscribe(observer);
                // Stored so the screen can dispose the request. This replaces any earlier request
                // held in the field.
                fActivity.sensitiveDisposable = observer;
                break;
            default:
                ReportActivity rActivity = (ReportActivity) activity;
                // The report screen uploads the compressed copy, while the feedback screen uploads
                // the picked path as is.
                String path = (String) rActivity.compressedPaths.get(position);

                Observable result2 = ApiClient.getInstance().uploadFile(path);
                ConsumerObserver observer2 = new ConsumerObserver<>(new UploadConsumer(rActivity, emitter), ActionDispatcher.REPORT_UPLOAD_ERROR);
                result2.subscribe(observer2);

                rActivity.disposable = observer2;
                break;
        }
    }
}

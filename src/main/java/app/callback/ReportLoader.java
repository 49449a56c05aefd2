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
 * Checks an already uploaded image. position must be a valid index into the screen's uploadedUrls,
 * which the upload step fills.
 */
public final class ReportLoader implements CompletionCallback {

    public ReportLoader(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
        // Every check request sends the fixed tag "1".
        this.tag = "1";
    }
    
    public final BaseActivity activity;
    public final int position;
    public final String tag;
    public final int kind;

    @Override
    public final void subscribe(CompletionEvent emitter) {
        switch (kind) {
            case 0:
                FeedbackActivity fActivity = (FeedbackActivity) activity;
                String httpPath = (String) fActivity.uploadedUrls.get(position);
                Observable result = ApiClient.getInstance().checkImage(httpPath, tag);
                // Kind 1 makes UploadResultConsumer treat the reply as a check result.
                ConsumerObserver observer = new ConsumerObserver<>(new UploadResultConsumer(fActivity, emitter, 1), ResultDispatcher.FEEDBACK_CHECK_ERROR);
                result.subscribe(observer);
                // Uses the same field as the upload step, so only the latest request can be
                // disposed from the screen.
                fActivity.sensitiveDisposable = observer;
                break;
            default:
                ReportActivity rActivity = (ReportActivity) activity;
                String httpPath2 = (String) rActivity.uploadedUrls.get(position);
                Observable result2 = ApiClient.getInstance().checkImage(httpPath2, tag);
                ConsumerObserver observer2 = new ConsumerObserver<>(new PicExamineConsumer(rActivity, emitter), ResultDispatcher.REPORT_CHECK_ERROR);
                result2.subscribe(observer2);
                rActivity.disposable = observer2;
                break;
        }
    }
}

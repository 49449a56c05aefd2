/*
 * Runs as the body of an RxJava Observable that sends one uploaded picture URL to the image check
 * call and passes the reply to a consumer that holds the emitter. The kind set at construction
 * picks the screen: 0 reads a FeedbackActivity's uploadedUrls and uses UploadResultConsumer in
 * check mode, and any other value reads a ReportActivity's uploadedUrls and uses
 * PicExamineConsumer. The inner subscription's Disposable is stored on that activity.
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

public final class ImageCheckSource implements ObservableOnSubscribe {

    public ImageCheckSource(BaseActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
        // Every check request asks for the check ("1").
        this.isExamine = "1";
    }
    
    public final BaseActivity activity;
    public final int position;
    public final String isExamine;
    public final int kind;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // kind must match the real activity type, or the cast below throws ClassCastException.
        switch (kind) {
            case 0:
                FeedbackActivity fActivity = (FeedbackActivity) activity;
                String httpPath = (String) fActivity.uploadedUrls.get(position);
                Observable result = ApiClient.getInstance().checkImage(httpPath, isExamine);
                // The mode value 1 makes UploadResultConsumer treat the reply as a check result
                // rather than an upload result.
                Disposable observer = result.subscribe(new UploadResultConsumer(fActivity, emitter, 1), ResultDispatcher.feedbackErrorPrinter);
                fActivity.sensitiveDisposable = observer;
                break;
            default:
                ReportActivity rActivity = (ReportActivity) activity;
                String httpPath2 = (String) rActivity.uploadedUrls.get(position);
                Observable result2 = ApiClient.getInstance().checkImage(httpPath2, isExamine);
                Disposable observer2 = result2.subscribe(new PicExamineConsumer(rActivity, emitter), ResultDispatcher.reportErrorLogger);
                // This overwrites any Disposable that was stored in this field earlier.
                rActivity.disposable = observer2;
                break;
        }
    }
}

/*
 * Handles the server reply for one step of the feedback picture flow and passes it on through the
 * ObservableEmitter of the enclosing Observable. Kind 0 treats the reply as an upload result, and
 * any other kind treats it as a picture check result. Both branches close the progress dialog
 * first. On rc 0 they emit the model once and complete. On any other rc they show the server's rd
 * message and emit nothing.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.AppUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

public final class UploadResultConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                FeedbackActivity fActivity5 = activity;
                ObservableEmitter completionEvent9 = emitter;
                ResultV2<UniversalUploadResponse> result2 = (ResultV2<UniversalUploadResponse>) o;
                // 原图上传成功
                fActivity5.dismissProgressDialog();
                // A non-zero rc neither emits nor completes, so nothing reaches downstream.
                if (result2.getRc() == 0) {
                    UniversalUploadResponse universalUploadResponse = result2.getModel();
                    // It emits the
                    // single result, then completes, so the next step runs once.
                    ObservableEmitter observer1 = completionEvent9;
                    // 通知原图上传成功
                    observer1.onNext(universalUploadResponse);
                    // 通知最终完成
                    observer1.onComplete();
                } else {
                    AppUtil.showToast(result2.getRd());
                }
                break;
            default:
                FeedbackActivity fActivity6 = activity;
                ObservableEmitter completionEvent10 = emitter;
                ResultV2<PicExamineResponse> result3 = (ResultV2<PicExamineResponse>) o;
                fActivity6.dismissProgressDialog();
                // This follows the same rule as the upload branch: rc 0 emits the check model and
                // then completes.
                if (result3.getRc() == 0) {
                    PicExamineResponse picExamineResponse = result3.getModel();
                    ObservableEmitter observer2 = completionEvent10;
                    // 通知图片检测敏感词成功
                    observer2.onNext(picExamineResponse);
                    // 通知最终完成
                    observer2.onComplete();
                } else {
                    AppUtil.showToast(result3.getRd());
                }
                break;
        }
    }
    
    public final FeedbackActivity activity;
    public final ObservableEmitter emitter;
    /**
     * 0 selects the upload branch; every other value selects the check branch.
     */
    public final int kind;
    
    public UploadResultConsumer(FeedbackActivity activity, ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.emitter = emitter;
    }

}

/*
 * Bridges an upload request to a waiting Observable. In the accept role it forwards a successful
 * upload's model to the emitter and completes it. In the apply role it parses a ResponseBody
 * through ApiClient.parseResultV2WithGson, using the held client and Gson.
 */
package app.callback;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.network.ApiClient;
import app.util.AppUtil;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * The two Object fields hold different types per role. For accept they are ReportActivity and
 * ObservableEmitter; for apply they are ApiClient and Gson. An instance fits only one role.
 */
public final class UploadConsumer implements Consumer, Function {
    public final Object activityRef;
    public final Object emitterRef;

    public UploadConsumer(Object activityRef, Object emitterRef) {
        this.activityRef = activityRef;
        this.emitterRef = emitterRef;
    }


    @Override
    public void accept(Object t) {
        ReportActivity reportActivity = (ReportActivity) activityRef;
        ObservableEmitter emitter = (ObservableEmitter) emitterRef;
        ResultV2 result = (ResultV2) t;
        // The dialog closes first, whatever rc is.
        reportActivity.dismissProgressDialog();
        // On a non-zero rc the toast shows rd, and the emitter gets neither a value nor
        // completion, so the stream stays open.
        if (result.getRc() == 0) {
            UniversalUploadResponse universalUploadResponse = (UniversalUploadResponse) result.getModel();
            emitter.onNext(universalUploadResponse);
            emitter.onComplete();
        } else {
            AppUtil.showToast(result.getRd());
        }
    }

    @Override
    public Object apply(Object responseBody) {
        ApiClient targetObject = (ApiClient) activityRef;
        Gson gson = (Gson) emitterRef;
        Object parsedResult = ApiClient.parseResultV2WithGson(targetObject, gson, (ResponseBody) responseBody);
        return parsedResult;
    }
}

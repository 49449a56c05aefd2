package app.callback;

import com.sollavex.pumpkinpy.activity.ReportActivity;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.AppUtil;
import app.util.PrefsUtil;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import java.util.List;
import com.yanzhenjie.permission.Action;
import permission.PermissionHelper;

/**
 * As with UploadConsumer, the fields change type per role. For accept they are ReportActivity and
 * ObservableEmitter; for onAction they are the BaseActivity asking and String[].
 */
public final class PicExamineConsumer implements Consumer, Action {

    public final Object activityRef;
    public final Object emitterRef;

    public PicExamineConsumer(Object activityRef, Object emitterRef) {
        this.activityRef = activityRef;
        this.emitterRef = emitterRef;
    }

    @Override
    public void accept(Object t) {
        ReportActivity reportActivity = (ReportActivity) activityRef;
        ObservableEmitter emitter = (ObservableEmitter) emitterRef;
        ResultV2 result = (ResultV2) t;
        reportActivity.dismissProgressDialog();

        // Only rc 0 emits the response and then completes. Otherwise the rd text is toasted and
        // the emitter is left without a value.
        if (result.getRc() == 0) {
            PicExamineResponse picExamineResponse = (PicExamineResponse) result.getModel();
            emitter.onNext(picExamineResponse);
            emitter.onComplete();
        } else {
            AppUtil.showToast(result.getRd());
        }
    }

    @Override
    public void onAction(Object arg) {
        BaseActivity host = (BaseActivity) activityRef;
        String[] requestedPermissions = (String[]) emitterRef;
        // The denied list is cast but never read.
        List deniedPermissions = (List) arg;

        // The "refuse_Storage" flag is set only when hasAlwaysDeniedPermission returns true for the
        // requested permissions.
        boolean alwaysDenied = PermissionHelper.hasAlwaysDeniedPermission(host.activity, requestedPermissions);
        if (alwaysDenied) {
            PrefsUtil.putFlag(BaseApplication.appContext, "refuse_Storage");
        }
    }
}

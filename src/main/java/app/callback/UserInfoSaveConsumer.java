/*
 * Handles the reply to saving user info and closes the progress dialog first. On rc 0 it fetches
 * login data again through loginWechat, has LoginInfoSaver write the reply to preferences, and
 * shows a success toast.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.UserInfoActivity;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.network.ApiClient;
import app.util.AppUtil;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class UserInfoSaveConsumer implements Consumer<ResultV2> {
    public final UserInfoActivity activity;

    public UserInfoSaveConsumer(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(ResultV2 resultV2) throws Exception {
        activity.dismissProgressDialog();
        int rc = resultV2.getRc();
        if (rc == 0) {
            UserInfoActivity uActivity = activity;
            Observable result = ApiClient.getInstance().loginWechat();
            // The new subscription replaces whatever requestDisposable held before.
            uActivity.requestDisposable = result.subscribe(new LoginInfoSaver(), new ErrorLogger());
            String msg = "保存成功";
            AppUtil.showToast(msg);
        } else {
            // Any non-zero rc is passed to redirectToLogin before the failure toast is shown.
            AppUtil.redirectToLogin(activity, rc);
            String msg = "修改失败，请稍后再试";
            AppUtil.showToast(msg);
        }
    }
}

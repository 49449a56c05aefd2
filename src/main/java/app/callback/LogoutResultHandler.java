/*
 * Handles the account-cancellation result on the security screen. Code 0 shows the success toast,
 * clears the stored session and starts MainActivity; any other code shows the failure toast.
 */
package app.callback;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.SecurityActivity;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.AppUtil;
import io.reactivex.functions.Consumer;

public final class LogoutResultHandler implements Consumer {
    private final SecurityActivity activity;

    public LogoutResultHandler(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultV2 result = (ResultV2) o;
        int rc = result.getRc();
        if (rc == 0) {
            // 退出成功,清除登录凭证
            AppUtil.showToast("注销账号成功");
            // Cleared before MainActivity.start is called, so the session is already gone when the
            // main screen is launched.
            AppUtil.clearUserSession();
            MainActivity.start(activity);
        }else {
            AppUtil.showToast("注销账号失败");
        }
    }
}

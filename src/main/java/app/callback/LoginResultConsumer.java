/*
 * Handles the result of a login request. It closes the progress dialog first. On success it counts
 * the login, saves the returned user fields to preferences, posts a sticky coupon-query event and
 * routes to the next screen by the activity's loginSourceType. The activity is finished on both
 * the success and the failure path.
 */
package app.callback;

import android.text.TextUtils;

import app.util.AppUtil;
import app.util.PrefsUtil;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultConsumer implements Consumer {

    public final LoginActivity activity;

    public LoginResultConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object arg) throws Exception {
        final ResultV2 result = (ResultV2) arg;
        activity.dismissProgressDialog();
        // Success needs both rc 0 and a non-null model. Any other rc, or rc 0 with no model, takes
        // the toast-and-finish branch.
        if ((result.getRc() == 0) && ((LoginWechatResponse) result.getModel() != null)) {
            // 记录三方登录次数
            int collectionThirdNum = PrefsUtil.getInt2(BaseApplication.appContext, "collection_third_num");
            // Read, increment and write back keeps a running count across logins: a stored 2
            // becomes 3.
            collectionThirdNum++;
            PrefsUtil.putInt2(BaseApplication.appContext, "collection_third_num", collectionThirdNum);

            String uid = ((LoginWechatResponse) result.getModel()).getUserinfo().getUid();
            String did = ((LoginWechatResponse) result.getModel()).getUserinfo().getDid();
            String phone = ((LoginWechatResponse) result.getModel()).getUserinfo().getPhone();
            String userinfo = new Gson().toJson(((LoginWechatResponse) result.getModel()).getUserinfo());
            String userrich = new Gson().toJson(((LoginWechatResponse) result.getModel()).getUserrich());

            // Each value is written only when non-empty, so a field the server leaves blank keeps
            // whatever was saved for it before.
            if (!TextUtils.isEmpty(uid)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userId", uid);
            }
            if (!TextUtils.isEmpty(did)) {
                PrefsUtil.putString2(BaseApplication.appContext, "did", did);
            }
            if (!TextUtils.isEmpty(phone)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userPhone", phone);
            }
            if (!TextUtils.isEmpty(userinfo)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userinfo", userinfo);
            }
            if (!TextUtils.isEmpty(userrich)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userrich", userrich);
            }

            PubEventBus mEvent = new PubEventBus("query_coupon", 0, "");
            // postSticky keeps the event held in EventBus, so a subscriber that registers after
            // this point still receives it.
            EventBus.getDefault().postSticky(mEvent);

            // Type 1 goes to the main screen for VIP or SVIP users and to the VIP page otherwise.
            // Type 2 only finishes. Type 3 finishes for VIP or SVIP users and otherwise opens the
            // VIP page. Any other value, null included, starts the main screen.
            if ("1".equals(activity.loginSourceType)) {
                if (AppUtil.isVip() || AppUtil.isSvip()) {
                    // 是svip 或者是vip 回到主界面
                    MainActivity.start(activity);
                } else {
                    MyVipActivity.launch(activity, activity.sourcePage);
                }
            } else if ("2".equals(activity.loginSourceType)) {

            } else if ("3".equals(activity.loginSourceType)) {
                if (AppUtil.isVip() || AppUtil.isSvip()) {
                    activity.finish();
                } else {
                    MyVipActivity.launch(activity, activity.sourcePage);
                }
            } else {
                MainActivity.start(activity);
            }

            activity.finish();
        } else {
            AppUtil.showToast("操作失败，请稍后再试");
            activity.finish();
        }
    }
}

/*
 * Handles the login response for the Mine screen. On rc 0 with a model, it reads the user info and
 * rich data from the LoginWechatResponse model, stores the uid, did, phone and two JSON strings in
 * preferences, then refreshes the fragment. Any other result is passed to AppUtil.redirectToLogin
 * with the code.
 */
package app.callbacks;

import android.text.TextUtils;

import app.util.AppUtil;
import app.util.PrefsUtil;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.fragment.MineFragment;

import io.reactivex.functions.Consumer;

public final class LoginResultConsumer implements Consumer<ResultV2> {
    public final MineFragment fragment;

    public LoginResultConsumer(MineFragment fragment) { this.fragment = fragment; }

    @Override
    public void accept(ResultV2 loginResult) {
        int rc = loginResult.getRc();
        // The model is cast to LoginWechatResponse on each read; a model of another type throws
        // ClassCastException.
        if (rc == 0 && loginResult.getModel() != null) {
            String userId = ((LoginWechatResponse) loginResult.getModel()).getUserinfo().getUid();
            String did = ((LoginWechatResponse) loginResult.getModel()).getUserinfo().getDid();
            String phone = ((LoginWechatResponse) loginResult.getModel()).getUserinfo().getPhone();
            // Both objects are serialized with Gson so each whole structure can be stored as one
            // preference string.
            String userinfo = new Gson().toJson(((LoginWechatResponse) loginResult.getModel()).getUserinfo());
            String userrich = new Gson().toJson(((LoginWechatResponse) loginResult.getModel()).getUserrich());
            // Each value is written only when non-empty, so an empty field keeps whatever was
            // stored before instead of erasing it.
            if (!TextUtils.isEmpty(userId)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userId", userId);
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
            // Called after all writes, so the refreshed screen can use the values just stored.
            fragment.refreshUserInfo();
        } else {
            // A nonzero rc and a null model both land here, with rc passed on unchanged.
            AppUtil.redirectToLogin(fragment.getActivity(), rc);
        }
    }
}

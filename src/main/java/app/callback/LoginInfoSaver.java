/*
 * Saves the user data from a login reply into preferences. It acts only when rc is 0 and a model
 * is present. It then writes the userActive flag, the uid, did and phone strings, and the user
 * info and rich objects serialized to JSON with Gson.
 */
package app.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.PrefsUtil;
import io.reactivex.functions.Consumer;

public final class LoginInfoSaver implements Consumer<ResultV2<LoginWechatResponse>> {
    @Override
    public final void accept(ResultV2<LoginWechatResponse> resultV2) throws Exception {
        if (resultV2.getRc() == 0 && resultV2.getModel() != null) {
            // userActive is written as "0" on every accepted reply, before any other field is
            // looked at.
            String userActive = "0";
            PrefsUtil.putString2(BaseApplication.appContext, "userActive", userActive);

            String userId = resultV2.getModel().getUserinfo().getUid();
            String did = resultV2.getModel().getUserinfo().getDid();
            String userPhone = resultV2.getModel().getUserinfo().getPhone();

            Gson gson = new Gson();
            String userInfoJson = gson.toJson(resultV2.getModel().getUserinfo());
            String userRichJson = gson.toJson(resultV2.getModel().getUserrich());
            // Each value is written only when it is non-empty, so an empty or null field leaves
            // the value stored earlier under that key unchanged.
            if (!TextUtils.isEmpty(userId)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userId", userId);
            }
            if (!TextUtils.isEmpty(did)) {
                PrefsUtil.putString2(BaseApplication.appContext, "did", did);
            }
            if (!TextUtils.isEmpty(userPhone)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userPhone", userPhone);
            }
            if (!TextUtils.isEmpty(userInfoJson)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userinfo", userInfoJson);
            }
            if (!TextUtils.isEmpty(userRichJson)) {
                PrefsUtil.putString2(BaseApplication.appContext, "userrich", userRichJson);
            }
        }
    }
}

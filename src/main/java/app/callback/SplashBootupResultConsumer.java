/*
 * Saves the startup configuration returned by the server into preferences through PrefsUtil. With
 * a zero code and a model, it sets appActive to "0" and stores the whole model as JSON. It then
 * stores the object-storage settings, the isatwill value, and fields parsed from the nested appcfg
 * JSON string. Optional values are written only when non-empty, so a blank field in the response
 * leaves the previously saved value in place. Any other code, or a missing model, goes to
 * AppUtil.redirectToLogin.
 */
package app.callback;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.AppCfgBean;
import com.sollavex.pumpkinpy.bean.PayConfigBean;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;
import com.sollavex.pumpkinpy.bean.v2model.AppBootupResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.AppUtil;
import app.util.PrefsUtil;

public final class SplashBootupResultConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashBootupResultConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ResultV2<AppBootupResponse2> resp = (ResultV2<AppBootupResponse2>) o;
        int responseCode = resp.getRc();
        if (responseCode == 0 && resp.getModel() != null) {
            /* 保存配置 */
            PrefsUtil.putString2(BaseApplication.appContext, "appActive", "0");
            Gson gson = new Gson();
            String appConfig = gson.toJson(resp.getModel());
            // The full model is serialized under appconfig independently of the individual keys
            // written below.
            PrefsUtil.putString2(BaseApplication.appContext, "appconfig", appConfig);

            // 微信APPID 和 阿里云登录密钥：只读取，不使用
            String wxappid = resp.getModel().getWxappid();
            resp.getModel().getAlyloginsec();
            TextUtils.isEmpty(wxappid);

            /* OSS 配置 */
            String ossbucket = resp.getModel().getOssbucket();
            String ossendpoint = resp.getModel().getOssendpoint();
            String osshttpurl = resp.getModel().getOsshttpurl();
            String ossupdir = resp.getModel().getOssupdir();

            // Each storage key is written on its own. A response with a bucket but no endpoint
            // updates only ossBucket and keeps the old ossEndpoint.
            if (!TextUtils.isEmpty(ossbucket)) {
                PrefsUtil.putString2(BaseApplication.appContext, "ossBucket", ossbucket);
            }
            if (!TextUtils.isEmpty(ossendpoint)) {
                PrefsUtil.putString2(BaseApplication.appContext, "ossEndpoint", ossendpoint);
            }
            if (!TextUtils.isEmpty(osshttpurl)) {
                PrefsUtil.putString2(BaseApplication.appContext, "ossHttpurl", osshttpurl);
            }
            if (!TextUtils.isEmpty(ossupdir)) {
                PrefsUtil.putString2(BaseApplication.appContext, "ossUpdir", ossupdir);
            }

            // isatwill is stored as the raw string, without parsing.
            String isatwillTime = resp.getModel().getIsatwill();
            if (!TextUtils.isEmpty(isatwillTime)) {
                PrefsUtil.putString2(BaseApplication.appContext, "isatwill", isatwillTime);
            }

            /* app配置 */
            String appcfg = resp.getModel().getAppcfg();
            // appcfg arrives as a JSON string inside the model and is parsed a second time into
            // AppCfgBean. Malformed JSON makes fromJson throw JsonSyntaxException, which escapes
            // accept and skips every key below.
            if (!TextUtils.isEmpty(appcfg)) {
                gson = new Gson();
                AppCfgBean appCfgBean = gson.fromJson(appcfg, AppCfgBean.class);
                String qy_id = appCfgBean.getQyid();
                if (!TextUtils.isEmpty(qy_id)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "qy_id", qy_id);
                }

                String kf_url = appCfgBean.getKfurl();
                if (!TextUtils.isEmpty(kf_url)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "kf_url", kf_url);
                }

                String customer_service_config = appCfgBean.getCustomerserviceconfig();
                if (!TextUtils.isEmpty(customer_service_config)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "customer_service_config", customer_service_config);
                }

                String customer_service_qrcode = appCfgBean.getCustomerserviceqrcode();
                if (!TextUtils.isEmpty(customer_service_qrcode)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "customer_service_qrcode", customer_service_qrcode);
                }

                String is_sensitive_check = appCfgBean.getIssensitivecheck();
                if (!TextUtils.isEmpty(is_sensitive_check)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "is_sensitive_check", is_sensitive_check);
                }

                // The sensitive-word and payment settings are nested objects, so each is
                // re-serialized to one JSON string rather than split into keys; a null object
                // leaves its saved value untouched.
                SensitiveConfigBean sensitiveConfigBean = appCfgBean.getSensitiveconfig();
                if (sensitiveConfigBean != null) {
                    String sensitive_config = gson.toJson(sensitiveConfigBean);
                    PrefsUtil.putString2(BaseApplication.appContext, "sensitive_config", sensitive_config);
                }

                PayConfigBean payConfigBean = appCfgBean.getPayconfig();
                if (payConfigBean != null) {
                    String pay_config = gson.toJson(payConfigBean);
                    PrefsUtil.putString2(BaseApplication.appContext, "pay_config", pay_config);
                }
            }
        } else {
            // On failure nothing is saved; the activity and the code go to
            // AppUtil.redirectToLogin.
            AppUtil.redirectToLogin(activity, responseCode);
        }
    }
}

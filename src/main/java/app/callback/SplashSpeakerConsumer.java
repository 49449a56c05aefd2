/*
 * Caches speaker data from the server for later screens. It saves the default list, replacing a
 * cached copy when any cached entry lacks a zbid. If no speaker code or cover is stored yet, it
 * makes the first default entry the current speaker. From the full list it drops four named
 * categories and saves the rest as speakerAllList. A nonzero code or a missing model goes to
 * AppUtil.redirectToLogin.
 */
package app.callback;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtil;
import app.util.PrefsUtil;

public final class SplashSpeakerConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashSpeakerConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ResultV2<QryTtsZhuboResponse> resp = (ResultV2<QryTtsZhuboResponse>) o;

        int responseCode = resp.getRc();
        QryTtsZhuboResponse model = resp.getModel();
        if (responseCode == 0 && model != null) {
            List<QryTtsZhuboResponse.DefaultTtszhuboListBean> beanDefault = model.getDefaultTtszhuboList();
            if (beanDefault.size() > 0) {
                String speakerDefaultList = PrefsUtil.getString2(BaseApplication.appContext, "speakerDefaultList", "");
                // With nothing cached, the new default list is stored as it is; otherwise the
                // cached copy stays unless the zbid check below replaces it.
                if (TextUtils.isEmpty(speakerDefaultList)) {
                    String beans = new Gson().toJson(beanDefault);
                    PrefsUtil.putString2(BaseApplication.appContext, "speakerDefaultList", beans);
                } else {
                    Gson gson = new Gson();
                    // DefaultSpeakerListToken supplies the ArrayList element type, so Gson builds
                    // typed entries whose getZbid can be called.
                    List<QryTtsZhuboResponse.DefaultTtszhuboListBean> list = gson.fromJson(speakerDefaultList, new DefaultSpeakerListToken().getType());
                    if (list.size() > 0) {
                        // 缓存中有主播缺少 zbid 时，用新的默认列表覆盖
                        int defaultSpeakerCount = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getZbid())) {
                                defaultSpeakerCount++;
                            }
                        }
                        // Example: a cached list of 3 entries where one has an empty zbid gives a
                        // count of 1, so the new list overwrites the cache. If all 3 have ids, the
                        // cache is kept even when the server list differs.
                        if (defaultSpeakerCount > 0) {
                            String defaultSpeakerStr = gson.toJson(beanDefault);
                            PrefsUtil.putString2(BaseApplication.appContext, "speakerDefaultList", defaultSpeakerStr);
                        }
                    }
                }

                String speakerCode = PrefsUtil.getString2(BaseApplication.appContext, "speakerCode", "");
                String speakerHead = PrefsUtil.getString2(BaseApplication.appContext, "speakerHead", "");
                // A current speaker is chosen whenever either value is missing. A stored code with
                // an empty cover also triggers this, and both are replaced from entry 0.
                if (TextUtils.isEmpty(speakerCode) || TextUtils.isEmpty(speakerHead)) {
                    speakerCode = beanDefault.get(0).getSpeakercode();
                    speakerHead = beanDefault.get(0).getZbcover();
                    String speakerName = beanDefault.get(0).getSpeakername();
                    String zbid = beanDefault.get(0).getZbid();
                    PrefsUtil.putString2(BaseApplication.appContext, "speakerCode", speakerCode);
                    PrefsUtil.putString2(BaseApplication.appContext, "speakerHead", speakerHead);
                    PrefsUtil.putString2(BaseApplication.appContext, "speakerName", speakerName);

                    // The whole first entry is also saved as JSON under speakerInfo, alongside the
                    // separate code, cover, name and zbid keys.
                    String sInfo = new Gson().toJson(beanDefault.get(0));
                    PrefsUtil.putString2(BaseApplication.appContext, "speakerInfo", sInfo);
                    PrefsUtil.putString2(BaseApplication.appContext, "zbid", zbid);
                }
            }

            List<QryTtsZhuboResponse.TtsZhuboAllListBean> ttsZhuboAllList = model.getTtsZhuboAllList();
            // An empty full list leaves speakerAllList untouched. Otherwise it is overwritten with
            // the filtered entries, which exclude the same four categories the dubbing list
            // consumer drops.
            if (ttsZhuboAllList.size() > 0) {
                List<QryTtsZhuboResponse.TtsZhuboAllListBean> newBean = new ArrayList<>();
                for (QryTtsZhuboResponse.TtsZhuboAllListBean item : ttsZhuboAllList) {
                    String catName = item.getCatname();
                    if (!"金牌主播".equals(catName) && !"优质主播".equals(catName)
                            && !"情绪主播".equals(catName) && !"超级主播".equals(catName)) {
                        newBean.add(item);
                    }
                }
                String beans = new Gson().toJson(newBean);
                PrefsUtil.putString2(BaseApplication.appContext, "speakerAllList", beans);
            }
        } else {
            AppUtil.redirectToLogin(activity, responseCode);
        }
    }
}

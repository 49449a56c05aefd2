/*
 * Gson type token that keeps ArrayList<QryTtsZhuboResponse.TtsZhuboAllListBean> at runtime, so
 * JSON arrays deserialize into typed beans.
 */
package com.sollavex.pumpkinpy.fragment;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

import java.util.ArrayList;

class ZhuboListTypeToken extends TypeToken<ArrayList<QryTtsZhuboResponse.TtsZhuboAllListBean>> {
    public ZhuboListTypeToken() {
    }
}

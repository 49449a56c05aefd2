/*
 * Captures ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean> as a TypeToken so Gson can parse
 * a JSON array into that list type.
 */
package com.sollavex.pumpkinpy.fragment;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

import java.util.ArrayList;

class TtsZhuboListTypeToken extends TypeToken<ArrayList<QryTtsZhuboResponse.DefaultTtszhuboListBean>> {
    public TtsZhuboListTypeToken() {
    }
}

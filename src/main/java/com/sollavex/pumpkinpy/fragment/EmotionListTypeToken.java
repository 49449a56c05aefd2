/*
 * Subclassing TypeToken keeps ArrayList<EmotionListBean> available at runtime, so Gson can
 * deserialize a list of typed beans.
 */
package com.sollavex.pumpkinpy.fragment;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.EmotionListBean;

import java.util.ArrayList;

class EmotionListTypeToken extends TypeToken<ArrayList<EmotionListBean>> {
    public EmotionListTypeToken() {
    }
}

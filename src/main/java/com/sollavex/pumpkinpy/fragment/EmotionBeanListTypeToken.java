/*
 * Gson type token capturing ArrayList<EmotionListBean>, so a JSON array deserializes into typed
 * beans.
 */
package com.sollavex.pumpkinpy.fragment;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.EmotionListBean;

import java.util.ArrayList;

class EmotionBeanListTypeToken extends TypeToken<ArrayList<EmotionListBean>> {
    public EmotionBeanListTypeToken() {
    }
}

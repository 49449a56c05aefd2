package com.sollavex.pumpkinpy.fragment;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.EmotionListBean;

import java.util.ArrayList;

/**
 * Gives Gson the full generic type of a list of EmotionListBean.
 */
class EmotionListTypeToken extends TypeToken<ArrayList<EmotionListBean>> {
    public EmotionListTypeToken() {
    }
}

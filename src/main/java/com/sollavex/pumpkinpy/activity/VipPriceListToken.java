/*
 * Captures ArrayList<VipPriceModel> as a Gson type, so JSON arrays deserialize into that list
 * type.
 */
package com.sollavex.pumpkinpy.activity;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.VipPriceModel;

import java.util.ArrayList;

/**
 * VipPriceModel集合
 */
class VipPriceListToken extends TypeToken<ArrayList<VipPriceModel>> {
    public VipPriceListToken() {}
}

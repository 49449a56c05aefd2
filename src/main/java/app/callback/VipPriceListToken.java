/*
 * Gives Gson the ArrayList of VipPriceModel type, so the price list JSON parses into typed
 * entries.
 */
package app.callback;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.VipPriceModel;

import java.util.ArrayList;

class VipPriceListToken extends TypeToken<ArrayList<VipPriceModel>> {
    public VipPriceListToken() {
    }
}

/*
 * Gson type token that keeps the generic type BaseResponse<BillCashResponse>, which a class
 * literal would lose to erasure.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.BillCashResponse;

class BillCashType extends TypeToken<BaseResponse<BillCashResponse>> {
    public BillCashType() {}
}

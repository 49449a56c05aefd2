/*
 * Captures ResultV2<SmsCodeResponse> as a runtime Type that Gson can deserialize into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.SmsCodeResponse;

class SmsCodeTypeToken extends TypeToken<ResultV2<SmsCodeResponse>> {
    public SmsCodeTypeToken() {}
}

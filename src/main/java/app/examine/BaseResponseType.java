/*
 * Gson type token for the raw BaseResponse envelope, with no model type argument.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;

class BaseResponseType extends TypeToken<BaseResponse> {
    public BaseResponseType() {}
}

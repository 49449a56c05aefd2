/*
 * Gson TypeToken for BaseResponse<Object>, read by ResponseParser.parseObject.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;

class ObjectResponseType extends TypeToken<BaseResponse<Object>> {
}

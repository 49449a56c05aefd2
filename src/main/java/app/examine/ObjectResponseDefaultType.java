/*
 * Gson TypeToken for BaseResponse<Object>, read by ResponseParser.parseObjectDefault.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;

class ObjectResponseDefaultType extends TypeToken<BaseResponse<Object>> {
}

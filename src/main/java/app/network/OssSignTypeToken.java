/*
 * TypeToken subclass that keeps the full ResultV2<OssSignResponse> type at runtime so Gson can
 * fill the generic payload.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.OssSignResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

class OssSignTypeToken extends TypeToken<ResultV2<OssSignResponse>> {
    public OssSignTypeToken() {}
}

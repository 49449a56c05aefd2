/*
 * Captures ResultV2<DeviceInfoResponse> as a runtime Type for Gson, which erased generics cannot
 * otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.DeviceInfoResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * 设备信息查询
 */
class DeviceInfoTypeToken extends TypeToken<ResultV2<DeviceInfoResponse>> {
    public DeviceInfoTypeToken() {}
}

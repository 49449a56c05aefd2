/*
 * Captures ResultV2<SyncTtsResponse> as a runtime Type for Gson, which erased generics cannot
 * otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.SyncTtsResponse;

/**
 * 文字转语音
 */
class SyncTtsTypeToken extends TypeToken<ResultV2<SyncTtsResponse>> {
    public SyncTtsTypeToken() {}
}

/*
 * Captures ResultV2<WorkListResponse> as a runtime Type that Gson can deserialize into.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.WorkListResponse;

class WorkListTypeToken extends TypeToken<ResultV2<WorkListResponse>> {
    public WorkListTypeToken() {}
}

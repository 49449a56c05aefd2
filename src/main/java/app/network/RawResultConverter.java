/*
 * Converts a response body into a raw ResultV2 with no declared payload type, so Gson fills the
 * payload with its default maps and lists.
 */
package app.network;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class RawResultConverter implements Function {
    public final ApiClient reader;
    public final Gson gson;

    public RawResultConverter(ApiClient reader, Gson gson) {
        this.reader = reader;
        this.gson = gson;
    }

    @Override
    public Object apply(Object value) throws Exception {
        ResponseBody responseBody = (ResponseBody) value;
        String responseString = reader.decodeResponse(responseBody);
        // This is a plain substring test, so text lacking "rc" anywhere gives an empty ResultV2
        // instead of being parsed.
        if (!responseString.contains("rc")) {
            return new ResultV2();
        }
        Type type = new RawResultTypeToken().getType();
        return gson.fromJson(responseString, type);
    }

}

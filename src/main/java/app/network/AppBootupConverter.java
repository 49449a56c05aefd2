/*
 * Converts a response body into ResultV2<AppBootupResponse2>: the reader decodes it to text, then
 * Gson parses that text.
 */
package app.network;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class AppBootupConverter implements Function {
    public final ApiClient reader;
    public final Gson gson;

    public AppBootupConverter(ApiClient reader, Gson gson) {
        this.reader = reader;
        this.gson = gson;
    }

    @Override
    public Object apply(Object value) throws Exception {
        ResponseBody responseBody = (ResponseBody) value;
        String responseString = reader.decodeResponse(responseBody);
        // This is a plain substring test, so text lacking "rc" anywhere gives an empty ResultV2,
        // while "rc" inside any value still reaches Gson.
        if (!responseString.contains("rc")) {
            return new ResultV2();
        }
        Type type = new AppBootupTypeToken().getType();
        return gson.fromJson(responseString, type);
    }

}

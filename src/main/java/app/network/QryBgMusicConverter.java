/*
 * Converts a response body into a QryBgMusicResponse that Gson parses from the decoded text as a
 * plain class, not wrapped in ResultV2.
 */
package app.network;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.bean.v2model.QryBgMusicResponse;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class QryBgMusicConverter implements Function {
    public final ApiClient reader;
    public final Gson gson;

    public QryBgMusicConverter(ApiClient reader, Gson gson) {
        this.reader = reader;
        this.gson = gson;
    }

    @Override
    public Object apply(Object value) throws Exception {
        ResponseBody responseBody = (ResponseBody) value;
        String responseString = reader.decodeResponse(responseBody);
        // This is a substring test only, so text without "rc" anywhere returns an empty
        // QryBgMusicResponse instead of being parsed.
        if (!responseString.contains("rc")) {
            return new QryBgMusicResponse();
        }
        return gson.fromJson(responseString, QryBgMusicResponse.class);
    }

}

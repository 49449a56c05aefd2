package network;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.bean.v2model.QryUserJbVipListResponse;

import app.network.ApiClient;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Turns the VIP price list reply into a QryUserJbVipListResponse; a reply that cannot be decoded
 * (no "rc") becomes an empty one, whose rc is null and so never reads as success.
 */
public final class UserJbVipConverter implements Function<ResponseBody, QryUserJbVipListResponse> {
    public final ApiClient reader;
    public final Gson gson;

    public UserJbVipConverter(ApiClient reader, Gson gson) {
        this.reader = reader;
        this.gson = gson;
    }

    @Override
    public QryUserJbVipListResponse apply(ResponseBody responseBody) throws Exception {
        String responseString = reader.decodeResponse(responseBody);
        if (!responseString.contains("rc")) {
            return new QryUserJbVipListResponse();
        }
        return gson.fromJson(responseString, QryUserJbVipListResponse.class);
    }
}

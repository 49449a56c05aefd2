package http;

import java.io.IOException;

import app.network.ApiClient;
import okhttp3.ResponseBody;

/**
 * Reads a reply of the form path as text. An encrypted reply ("resp=...&sec=...") is decrypted the
 * same way as on the v2 path (ApiClient.decodeResponse); a plain reply is returned as it is; a
 * failed read gives "".
 */
public final class BodyReader {

    public static String readString(ResponseBody body) {
        try {
            String text = body.string();
            if (!text.startsWith("resp=")) {
                return text;
            }
            return ApiClient.getInstance().decodeResponse(ResponseBody.create(text, null));
        } catch (IOException e) {
            return "";
        }
    }
}

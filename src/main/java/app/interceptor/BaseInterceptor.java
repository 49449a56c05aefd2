package app.interceptor;

import java.io.IOException;
import java.util.List;

import app.examine.ResponseParser;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Encrypts the form requests of app.examine.RetrofitHolder: the plain form fields, with the common
 * request fields added, go out as the two fields req and sec (ResponseParser.signRequestBody).
 * Other bodies (the multipart upload carries its own req and sec) pass unchanged.
 */
public final class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            List signed = ResponseParser.signRequestBody(request.body());
            if (signed.size() == 2) {
                FormBody body = new FormBody.Builder()
                        .add("req", (String) signed.get(0))
                        .add("sec", (String) signed.get(1))
                        .build();
                request = request.newBuilder().method(request.method(), body).build();
            }
        }
        return chain.proceed(request);
    }
}

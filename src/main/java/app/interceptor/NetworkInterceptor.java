package app.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * The network-level interceptor of the form path's client: hands each request on unchanged.
 */
public final class NetworkInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

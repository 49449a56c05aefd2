/*
 * Lazily builds one shared Retrofit client with Gson conversion, RxJava2 call adapters and the
 * OkHttpClient from SslUtils. ApiService implementations are handed out from that client.
 */
package app.examine;

import app.api.ApiService;
import app.network.ServerConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 文件名：RetrofitHolder
 * 描   述:
 * 初始化此类下的服务
 *
 */
public final class RetrofitHolder {
    public static Retrofit uploadRetrofit;
    public static Retrofit retrofit;
    public static Retrofit retrofitAlt;

    public static ApiService getApiService() {
        // The check is repeated inside the lock so that two threads racing on first use build the
        // client only once.
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder().baseUrl(ServerConfig.url("https://api.example"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(SslUtils.createOkHttpClient()).build();
                }
            }
        }
        // A new ApiService proxy is created on each call; only the Retrofit instance is shared.
        return retrofit.create(ApiService.class);
    }

    public RetrofitHolder() {
    }

}

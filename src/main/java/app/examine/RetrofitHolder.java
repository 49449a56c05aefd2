package app.examine;

import api.ApiService;
import codec.CallAdapterProvider;
import converter.JsonConverterFactory;
import rest.ApiClient;

/**
 * 文件名：RetrofitHolder
 * 描   述:
 * 初始化此类下的服务
 *
 */
public final class RetrofitHolder {
    public static ApiClient retrofitBackup;
    public static ApiClient retrofit;
    public static ApiClient retrofitAlt;

    /**
     * The client is built once under the class lock and then shared. Each call still makes a new
     * service instance through create.
     */
    public static ApiService getApiService() {
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                if (retrofit == null) {
                    retrofit = new ApiClient.Builder().baseUrl("https://api.example")
                            .addConverterFactory(JsonConverterFactory.create())
                            .addCallAdapterFactory(CallAdapterProvider.create())
                            .client(HttpClientProvider.createOkHttpClient()).build();
                }
            }
        }
        return retrofit.create(ApiService.class);
    }

    public RetrofitHolder() {
    }

}

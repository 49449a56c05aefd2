/*
 * Opens a GET connection to a URL and wraps it in an HttpResponse, which the caller must close to
 * disconnect.
 */
package net.eldatra;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/*
* 网络请求
* */
public final class HttpFetcher {
    public HttpResponse fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(connection);

    }
}

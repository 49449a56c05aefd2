/*
 * Holds one shared OkHttp client with 200-second read, connect and write timeouts, created lazily
 * behind getInstance. Callers enqueue requests on that client and keep the Request object, so
 * callOf can later find its live Call, as the cancel listeners do. PermissiveTrustManager and the
 * trustManager field answer certificate checks by asking the platform's default X509 trust
 * manager, but the constructor hands neither of them to the builder.
 */
package app.network;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient2 {

    private static final MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType mediaTypeText = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    private static final MediaType mediaTypeStream = MediaType.parse("multipart/form-data;charset=utf-8");
    private static final MediaType mediaTypeByte = MediaType.parse("application/octet-stream");
    /**
     * Zero-length body shared by all callers, and also the lock object for getInstance.
     */
    public static final byte[] emptyBody = new byte[0];

    public OkHttpClient client;
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built client.
     */
    public static volatile ApiClient2 instance = null;

    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (emptyBody) {
                // The second check, made under the lock, stops two threads that both saw null from
                // each building a client.
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }

    public interface ResponseCallback {
        void onSuccess(Response response) throws IOException;

        void onError(IOException error);
    }

    public final TrustAllManager trustManager = new TrustAllManager();

    /**
     * The call of this client that is queued or running for the request (the one its enqueue
     * made), or null once it has finished.
     */
    public final Call callOf(Request request) {
        // Matches by reference, so only the very Request object that was enqueued is found, and an
        // equal but separate request yields null. Queued calls are searched before running ones.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request() == request) {
                return call;
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request() == request) {
                return call;
            }
        }
        return null;
    }

    public ApiClient2() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each phase may wait up to 200 seconds before the call fails with an IOException.
        builder.readTimeout(200, TimeUnit.SECONDS);
        builder.connectTimeout(200, TimeUnit.SECONDS);
        builder.writeTimeout(200, TimeUnit.SECONDS);
        // TLS keeps the platform's default certificate and hostname checks
        client = builder.build();
    }

    /**
     * Builds a new factory on each call, and the null KeyStore makes it use the platform's default
     * trusted certificates. Setup errors are rewrapped so callers see only CertificateException.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    public final class PermissiveTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // checked by the platform's default trust manager.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // checked by the platform's default trust manager.
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // This method cannot throw, so a missing platform manager shows up as an empty
                // issuer list.
                return new X509Certificate[0];
            }
        }
    }

}

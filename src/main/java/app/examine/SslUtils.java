/*
 * Builds the TLS pieces for OkHttp clients: a socket factory whose SSLContext uses
 * SystemTrustManager, a matching X509TrustManager, and a preconfigured client. Both trust managers
 * pass server checks to checkWithSystem, which looks up the platform's default X509TrustManager
 * and lets it judge the chain. The upload client in PicExamineViewModel uses
 * createSslSocketFactory and trustManager together with SystemHostnameVerifier.
 */
package app.examine;

import app.interceptor.BaseInterceptor;
import app.interceptor.NetworkInterceptor;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class SslUtils {

    // X509TrustManager handed to OkHttp; server chains are checked against the system trust store
    public static final X509TrustManager trustManager = new X509TrustManager() {
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            checkWithSystem(chain, authType);
        }
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    };

    // Returns null if the SSL context cannot be set up
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // The context's only trust manager is SystemTrustManager, so each server certificate
            // check on sockets from this factory goes through checkWithSystem.
            sc.init(null, new TrustManager[]{ new SystemTrustManager() }, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a new general client on each call, with 60-minute connect, read and write timeouts
     * and the same TLS setup as the upload client. BaseInterceptor runs once per call as an
     * application interceptor, while NetworkInterceptor runs for each network request, including
     * redirects and retries.
     */
    public static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(new BaseInterceptor())
                .sslSocketFactory(createSslSocketFactory(), trustManager)
                .hostnameVerifier(SystemHostnameVerifier.INSTANCE)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * Looks up the platform's default X509TrustManager; a null KeyStore makes the factory use the
     * default trust store. Returns the first X509TrustManager found, or null when there is none or
     * the lookup throws.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // no usable system trust manager
        }
        return null;
    }

    /**
     * Looks up the system manager again on every check instead of caching it. With no manager the
     * chain is rejected by a CertificateException; otherwise any exception from that manager
     * propagates to the handshake.
     */
    private static void checkWithSystem(X509Certificate[] chain, String authType) throws CertificateException {
        X509TrustManager system = systemTrustManager();
        if (system == null) {
            throw new CertificateException("No system trust manager available");
        }
        system.checkServerTrusted(chain, authType);
    }

    /**
     * Trust manager that createSslSocketFactory installs in the SSLContext; its server check takes
     * the same path as trustManager.
     */
    public final static class SystemTrustManager implements X509TrustManager {
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException { }
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            checkWithSystem(chain, authType);
        }
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    }
}

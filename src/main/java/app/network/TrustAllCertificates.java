/*
 * Passes every client and server certificate check, and the accepted-issuer list, straight to the
 * platform's default X509 trust manager, which is looked up once per instance when its field is
 * initialized.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager实现
 * 证书校验交由系统默认的信任管理器完成
 */
public final class TrustAllCertificates
        implements X509TrustManager {

    private final X509TrustManager defaultTrustManager = platformTrustManager();

    /**
     * Initializing the factory with a null KeyStore makes it use the system's default trust store,
     * and the first X509TrustManager it offers is returned. A lookup failure, or no X509 manager,
     * throws IllegalStateException, so constructing this class fails.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String s)
            throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, s);
    }


    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String s)
            throws CertificateException {
        // A chain the platform rejects throws CertificateException here, which fails the TLS
        // handshake.
        defaultTrustManager.checkServerTrusted(chain, s);
    }


    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}

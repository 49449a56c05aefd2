package crypto;

/**
 * app.crypto.CryptoUtil under the names MakeFragment calls: one scheme, one class.
 */
public class CryptoUtil extends app.crypto.CryptoUtil {

    public static String encryptPayload(String plain, String key) throws java.security.GeneralSecurityException {
        return encrypt(plain, key);
    }

    public static String decryptPayload(String data, String key) throws java.security.GeneralSecurityException {
        return decrypt(data, key);
    }

    public static byte[] decryptBytes(byte[] wrapped) throws java.security.GeneralSecurityException {
        return unwrap(wrapped);
    }
}

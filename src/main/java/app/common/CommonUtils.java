package app.common;

import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

import app.crypto.CryptoUtil;

/**
 * Helpers of the request protocol.
 */
public class CommonUtils {

    /**
     * Encrypts a request's session key with the server's public RSA key, so that only the server
     * can read it (the request's "sec" field, after Base64).
     */
    public static byte[] encryptWithPublicKey(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CryptoUtil.RSA);
        cipher.init(Cipher.ENCRYPT_MODE, CryptoUtil.publicKey());
        return cipher.doFinal(data);
    }

    /** The request timestamp "t": yyyyMMddHHmmss. A new formatter per call, so any thread may call it. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(millis));
    }
}

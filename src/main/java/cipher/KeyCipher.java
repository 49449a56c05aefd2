package cipher;

import java.security.GeneralSecurityException;

import app.common.CommonUtils;

/**
 * Encrypts a request's session key with the server's public key (= app.common.CommonUtils.digest),
 * under the name MakeFragment calls.
 */
public class KeyCipher extends CommonUtils {

    public static byte[] encrypt(byte[] key) throws GeneralSecurityException {
        return digest(key);
    }
}

package codec;

import java.security.GeneralSecurityException;

import app.common.CommonUtils;

/**
 * Encrypts a request's session key with the server's public key (= app.common.CommonUtils.digest),
 * under the name ResponseParser calls.
 */
public class ByteEncoder extends CommonUtils {

    public static byte[] encode(byte[] key) throws GeneralSecurityException {
        return digest(key);
    }
}

package crypto;

import app.crypto.Base64Utils;

/**
 * The text step of a request's "sec" field in ResponseParser: Base64 of the already encrypted key
 * (the encryption is codec.ByteEncoder).
 */
public class KeyCipher extends Base64Utils {

    public static String encrypt(byte[] encryptedKey) {
        return encode(encryptedKey);
    }
}

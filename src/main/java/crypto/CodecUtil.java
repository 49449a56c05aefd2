package crypto;

import app.crypto.Base64Utils;

/**
 * app.crypto.Base64Utils under the names MakeFragment calls.
 */
public class CodecUtil extends Base64Utils {

    public static String encodeBase64(byte[] data) {
        return encode(data);
    }

    public static byte[] decodeBase64(String text) {
        return decode(text);
    }
}

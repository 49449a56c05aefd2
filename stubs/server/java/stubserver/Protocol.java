/*
 * Stand-in for the app's backend (tests and local runs only): the app's wire protocol. Requests carry req = Base64(IV ‖ AES-128/CBC/PKCS5(json)) keyed by the UTF-8
 * bytes of a 16-character session key, and sec = Base64(RSA/ECB/PKCS1(public key, session key)).
 * Replies carry resp (same AES form, a fresh key k2) and sec = Base64(RSA with the private key over
 * "yyyyMMddHHmmss" + k2); the client keeps the last 16 characters.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Protocol {
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();

    Protocol(Path privateKeyFile) throws Exception {
        String b64 = new String(Files.readAllBytes(privateKeyFile), StandardCharsets.US_ASCII);
        byte[] der = Base64.getMimeDecoder().decode(b64.trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /** The session key hidden in a request's sec field. */
    String unwrapKey(String sec) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(rsa.doFinal(Base64.getMimeDecoder().decode(sec)), StandardCharsets.UTF_8);
    }

    /** The JSON text of a request's req field. */
    String decrypt(String req, String key) throws Exception {
        byte[] all = Base64.getMimeDecoder().decode(req);
        if (all.length < 32) {
            throw new IllegalArgumentException("req too short");
        }
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(Arrays.copyOf(all, 16)));
        return new String(aes.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    String encrypt(String plain, String key) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
        byte[] body = aes.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + body.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(body, 0, all, 16, body.length);
        return Base64.getEncoder().encodeToString(all);
    }

    /** [resp, sec] of an encrypted reply, both still to be URL-encoded. */
    String[] seal(String json) throws Exception {
        String k2 = randomKey();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, privateKey);
        String stamped = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + k2;
        byte[] sec = rsa.doFinal(stamped.getBytes(StandardCharsets.UTF_8));
        return new String[] {encrypt(json, k2), Base64.getEncoder().encodeToString(sec)};
    }

    String randomKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    private static SecretKeySpec aesKey(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}

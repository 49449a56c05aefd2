package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's ciphers. Each request gets a fresh 16-character session key; the JSON is
 * sent as Base64(IV + AES-128/CBC/PKCS5 ciphertext) keyed by the UTF-8 bytes of that key, and the
 * key itself travels RSA-encrypted under the server's public key (see CommonUtils.encryptWithPublicKey). A reply
 * carries its own session key RSA-encrypted with the server's private key, which unwrap opens with
 * the public key embedded here.
 */
public class CryptoUtil {

    /** The server's public RSA key (X.509, Base64). The private half stays on the server. */
    public static final String SERVER_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiggA00ZAyQnRAVBSoMvEntan8ihUd7zLteUtGwYwEh/CpLsA8CWBhNOmheU0wowXYYCIWxf4CoQ2AfzaG4ANhWifutY8FoNvMQ2ejh36GrJ8gZ12ShTH4aELCLdbJiun7iSXNBAswanne4ryY2MvC33uEk74Ip0bKYTWz74Ja+TwD05Zb0orgWT24mrFq49mMvhe9gwF65VYMYILV7fBuR2BLjxmUgIAlm3ZBhgc6rC4XSg3cFR/I+mMmbGCp9/M1f8Uf3xZyOZd2CrLpNoLENzDWGb09M99+GvtE0RTOi13imOntFItEqewWWJBDfq2r59rPhU1meBQ5Vqj4HPmrQIDAQAB";

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final String AES = "AES/CBC/PKCS5Padding";
    public static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static PublicKey publicKey;

    /** A new session key: 16 random letters and digits. */
    public static String generateKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /** Encrypts text with a session key; the result is Base64 of the IV followed by the ciphertext. */
    public static String encrypt(String plain, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, all, iv.length, body.length);
        return Base64Utils.encode(all);
    }

    /** The inverse of encrypt. */
    public static String decrypt(String data, String key) throws GeneralSecurityException {
        byte[] all = Base64Utils.decode(data);
        if (all.length < 32) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** Opens what the server encrypted with its private key (a reply's session key). */
    public static byte[] unwrap(byte[] wrapped) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(Cipher.DECRYPT_MODE, publicKey());
        return cipher.doFinal(wrapped);
    }

    public static synchronized PublicKey publicKey() throws GeneralSecurityException {
        if (publicKey == null) {
            X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Utils.decode(SERVER_PUBLIC_KEY));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        }
        return publicKey;
    }

    private static SecretKeySpec aesKey(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}

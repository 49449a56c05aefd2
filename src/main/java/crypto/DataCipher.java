package crypto;

/**
 * app.crypto.CryptoUtil under the name ResponseParser uses (generateKey, encrypt).
 */
public class DataCipher extends app.crypto.CryptoUtil {
}

package json.scanner;

import android.content.Context;
import android.widget.Toast;

import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small UI and text helpers: one shared loading dialog, toasts, and the MD5 hex digest that names
 * cached audio files.
 */
public class DataHelper {

    private static CustomProgressDialog loading;

    /** Shows the loading dialog with a message, replacing one that is still open. */
    public static void showLoading(Context context, String message) {
        dismissLoading();
        loading = new CustomProgressDialog(context);
        loading.message = message;
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(Context context, String message) {
        showToast(context, message);
    }

    /** The MD5 of the text as 32 lower-case hex digits. */
    public String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

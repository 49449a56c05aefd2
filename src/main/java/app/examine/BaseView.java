package app.examine;

import android.content.Intent;

/**
 * What a screen's presenter may ask of its view: start another screen. BaseStorageFragment is one,
 * and its proxy (LoginRedirectHandler) sends the intent to the login screen while logged out.
 */
public interface BaseView {
    void startActivity(Intent intent);
}

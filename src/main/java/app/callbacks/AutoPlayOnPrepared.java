/*
 * Starts the given MediaPlayer the moment its preparation completes, adding no other playback
 * logic.
 */
package app.callbacks;

import android.media.MediaPlayer;

/** Auto-starts playback when prepared. */
public final class AutoPlayOnPrepared implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}

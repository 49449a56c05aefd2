/*
 * Prepared listener for the make-screen player. It starts playback at once only when no usable
 * background music is set: the path is empty, the file is missing, or the name is still "背景音乐";
 * otherwise starting is left to other code. The playback watchdog starts in every case.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.util.StoragePaths;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class MakePreparedListener implements MediaPlayer.OnPreparedListener {
    public final MakeFragment fragment;

    public MakePreparedListener(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (TextUtils.isEmpty(fragment.bgMusicPath) || !StoragePaths.pathExists(fragment.bgMusicPath) || "背景音乐".equals(fragment.bgMusicName)) {
            mediaPlayer.start();
        }
        fragment.startPlaybackWatchdog();
    }
}

/*
 * Completion listener for the make-screen player: clears the playing and paused flags, sets the
 * play button to state 0, and stops and resets the background-music player so it returns to idle
 * before the next playback.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class MakeCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MakeFragment fragment;

    public MakeCompletionListener(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        fragment.isPlaying = false;
        fragment.updatePlayButton(0);
        fragment.isPaused = false;
        fragment.bgMusicPlayer.stop();
        fragment.bgMusicPlayer.reset();
    }
}

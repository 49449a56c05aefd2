/*
 * Called by a MediaPlayer when a local track's preview ends; it resets the fragment's current row
 * to status 0 and redraws the list, so the row no longer shows as playing.
 */
package callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;

/** Marks the local track whose preview ended as not playing (status 0). */
public final class LocalCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LocalMusicFragment fragment;

    public LocalCompletionListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bounds check skips a negative playingPosition, or one past the end of a list that
        // has shrunk, instead of throwing.
        if (fragment.playingPosition >= 0 && fragment.playingPosition < fragment.musicList.size()) {
            fragment.musicList.get(fragment.playingPosition).setPlayStatus(0);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Called by a MediaPlayer when an online track's preview ends; it resets the fragment's current
 * row to status 0 and redraws the list, so the row no longer shows as playing.
 */
package callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;

/** Marks the online track whose preview ended as not playing (status 0). */
public final class OnlineCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OnlineMusicFragment fragment;

    public OnlineCompletionListener(OnlineMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The bounds check skips a negative playPosition, or one past the end of a list that has
        // shrunk, instead of throwing.
        if (fragment.playPosition >= 0 && fragment.playPosition < fragment.bgMusicList.size()) {
            fragment.bgMusicList.get(fragment.playPosition).setPlayStatus(0);
            fragment.bgMusicAdapter.notifyDataSetChanged();
        }
    }
}

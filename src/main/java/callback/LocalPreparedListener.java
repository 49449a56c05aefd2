package callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;

/** Starts the prepared preview of a local track and marks its row as playing (status 2). */
public final class LocalPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LocalMusicFragment fragment;

    public LocalPreparedListener(LocalMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (fragment.playingPosition >= 0 && fragment.playingPosition < fragment.musicList.size()) {
            fragment.musicList.get(fragment.playingPosition).setPlayStatus(2);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

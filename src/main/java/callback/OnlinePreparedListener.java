package callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;

/** Starts the prepared preview of an online track and marks its row as playing (status 2). */
public final class OnlinePreparedListener implements MediaPlayer.OnPreparedListener {
    public final OnlineMusicFragment fragment;

    public OnlinePreparedListener(OnlineMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (fragment.playPosition >= 0 && fragment.playPosition < fragment.bgMusicList.size()) {
            fragment.bgMusicList.get(fragment.playPosition).setPlayStatus(2);
            fragment.bgMusicAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Starts playback once the media player is prepared, then marks the entry at the activity's
 * playingIndex with play status 2 and refreshes the adapter so the list reflects it.
 */
package app.callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

public final class DubbingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DubbingPlayerActivity activity;

    public DubbingPreparedListener(DubbingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        // playingIndex must still point inside playList when preparation completes, or get throws
        // IndexOutOfBoundsException.
        QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean bean =
                activity.playList.get(activity.playingIndex);
        bean.setPlayStatus(2);
        activity.playerAdapter.notifyDataSetChanged();
    }
}

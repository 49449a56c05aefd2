/*
 * Resets the play status of the entry at playingIndex to 0 when a MediaPlayer finishes, then
 * refreshes the activity's adapter so that row redraws as not playing.
 */
package app.callback;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

public final class DubbingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DubbingPlayerActivity activity;

    public DubbingCompletionListener(DubbingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // 播放结束后，播放状态改为"未播放"
        if (activity.playList.size() > 0 && activity.playingIndex < activity.playList.size()) {
            ((QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean) activity.playList.get(activity.playingIndex)).setPlayStatus(0);
            // The bounds check above skips the reset and the refresh when the list is empty or
            // playingIndex is past its end.
            activity.playerAdapter.notifyDataSetChanged();
        }
    }
}

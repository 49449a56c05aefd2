/*
 * Completion listener for speaker preview playback: sets play status 0 on the speaker at
 * playingPosition and refreshes the list adapter. The range check skips this when the list is
 * empty or the position is past its end.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class TtsCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MakeFragment fragment;

    public TtsCompletionListener(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (fragment.speakerList.size() > 0
                && fragment.playingPosition < fragment.speakerList.size()) {
            ((QryTtsZhuboResponse.DefaultTtszhuboListBean) fragment.speakerList
                    .get(fragment.playingPosition))
                    .setPlayStatus(0);
            fragment.speakerAdapter.notifyDataSetChanged();
        }
    }
}

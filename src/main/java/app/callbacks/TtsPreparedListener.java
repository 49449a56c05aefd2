/*
 * Prepared listener for speaker preview playback: starts the player, sets play status 2 on the
 * speaker at playingPosition and refreshes the list adapter.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

public final class TtsPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MakeFragment fragment;

    public TtsPreparedListener(MakeFragment fragment) { this.fragment = fragment; }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        // An out-of-range position falls back to 0, so the first speaker is marked; with an empty
        // list get(0) still throws IndexOutOfBoundsException.
        if (fragment.playingPosition < 0
                || fragment.playingPosition >= fragment.speakerList.size()) {
            fragment.playingPosition = 0;
        }
        ((QryTtsZhuboResponse.DefaultTtszhuboListBean) fragment.speakerList
                .get(fragment.playingPosition))
                .setPlayStatus(2);
        fragment.speakerAdapter.notifyDataSetChanged();
    }
}

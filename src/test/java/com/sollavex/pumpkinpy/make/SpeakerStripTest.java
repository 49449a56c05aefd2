/*
 * Drives the make page's speaker strip through MakeScreen and AppDriver and checks what a tap on a
 * speaker changes: the fragment's chosen name and id, the tick on each row, what the media
 * player's shadow was given and in which state it is, and the playing overlay. It also fetches the
 * sample over HTTP to show the address really serves audio, then lets playback run out and taps
 * twice to check that the second tap stops it.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Pick a speaker from the make page's strip and hear its sample. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerStripTest {

    @Test
    public void pickingASpeakerSelectsItAndPlaysItsSample() throws Exception {
        // The player has to be faked before the main screen starts, so that the fragment's player
        // comes up under Robolectric's shadow.
        MakeScreen.fakeMediaPlayer();
        MakeFragment make = MakeScreen.of(AppDriver.startToMain());
        // Holds on to the entry at index 1 before the tap, so each assertion below compares
        // against the server's own data for that speaker.
        QryTtsZhuboResponse.DefaultTtszhuboListBean second = make.speakerList.get(1);

        MakeScreen.pickSpeaker(make, 1);

        assertEquals(second.getSpeakername(), make.speakerName);
        assertEquals(second.getZbid(), make.speakerZbid);
        assertEquals(View.GONE, row(make, 0, R.id.img_select).getVisibility());
        assertEquals(View.VISIBLE, row(make, 1, R.id.img_select).getVisibility());
        assertEquals(DataSource.toDataSource(second.getZbmusicurl()), shadowOf(make.speakerMusicPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(make.speakerMusicPlayer).getState());
        assertEquals("playing overlay", View.VISIBLE, row(make, 1, R.id.ll_play).getVisibility());
        // A real request to the sample address: a 200 answer with more than 1000 bytes shows the
        // server hands out a playable file.
        HttpURLConnection sample = (HttpURLConnection) new URL(second.getZbmusicurl()).openConnection();
        try (InputStream in = sample.getInputStream()) {
            assertEquals(200, sample.getResponseCode());
            assertTrue("an mp3 sample", in.readAllBytes().length > 1000);
        }

        // Waits half a second past MakeScreen's play time so the faked playback completes and the
        // row drops its overlay.
        AppDriver.settle(MakeScreen.PLAY_MS + 500);
        assertEquals("sample ended", View.GONE, row(make, 1, R.id.ll_play).getVisibility());

        // The first tap after the end starts the sample again; the second tap on the same row
        // while it plays must stop it and leave the player idle.
        MakeScreen.pickSpeaker(make, 1);
        assertEquals(View.VISIBLE, row(make, 1, R.id.ll_play).getVisibility());
        MakeScreen.pickSpeaker(make, 1);
        assertEquals("a second tap stops it", View.GONE, row(make, 1, R.id.ll_play).getVisibility());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(make.speakerMusicPlayer).getState());
    }

    /**
     * Finds the on-screen row at an adapter position and a view inside it; the row must already be
     * laid out, or findViewByPosition gives null.
     */
    private static View row(MakeFragment make, int position, int id) {
        return make.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(id);
    }
}

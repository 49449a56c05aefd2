/*
 * Tests DubbingPlayerActivity, the full speaker list opened from the make page: it loads the
 * catalogue, filters by tab, plays and pauses a sample with its own MediaPlayer, and hands the
 * chosen speaker back to the make page. The chosen speaker's code, name, speed and intonation then
 * show on the make page, and reopening the catalogue lands on the tab the speaker came from.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The full speaker catalogue: hear a speaker's sample, pick the speaker for the make page. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerCatalogueTest {

    @Test
    public void pickASpeakerFromTheCatalogueAfterHearingItsSample() throws Exception {
        // Every sample source reports 2000 ms so the catalogue's player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = AppDriver.startToMain();
        MakeFragment make = WorkSteps.make(main);
        AppDriver.tap(make.LLDubbingPlayer);
        DubbingPlayerActivity catalogue = (DubbingPlayerActivity) AppDriver.follow(main);
        // Polls up to 10 s for the catalogue to load.
        AppDriver.until("the catalogue", () -> catalogue.playList.size() > 0, 10000);
        assertEquals(4, catalogue.tabRecyclerView.getChildCount());

        // The men's voices: one of three is withdrawn (zbstatus 0) and is not offered
        AppDriver.tap(catalogue.tabRecyclerView.getChildAt(1));
        // Row 1 is the second of the two men's voices offered.
        assertEquals(2, catalogue.recyclerView.getChildCount());
        View row = catalogue.recyclerView.getChildAt(1);
        assertEquals("乐乐", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        AppDriver.tap(row.findViewById(R.id.ll_play));
        ShadowMediaPlayer player = shadowOf(catalogue.mediaPlayer);
        // The source is the sample URL of playList entry 1, the same index as the tapped row.
        assertEquals(DataSource.toDataSource(catalogue.playList.get(1).getZbmusicurl()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("暂停", ((TextView) row.findViewById(R.id.tv_play_text)).getText().toString());
        // A second tap on the same row pauses the sample and sets the label back to 试听.
        AppDriver.tap(row.findViewById(R.id.ll_play));
        assertFalse(catalogue.mediaPlayer.isPlaying());
        assertEquals("试听", ((TextView) row.findViewById(R.id.tv_play_text)).getText().toString());

        // Tapping the row picks the speaker; going back returns to the make page.
        AppDriver.tap(row);
        AppDriver.back(main, catalogue);
        assertEquals("Lele", make.speakerCode);
        // The picked speaker becomes the first row of the make page's strip, and the strip still
        // holds four speakers.
        View first = make.recyclerView.getChildAt(0);
        assertEquals("乐乐", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", make.tvSpeed.getText().toString());
        assertEquals("25", make.tvIntonation.getText().toString());
        assertEquals(4, make.speakerList.size());

        // The catalogue opens again on the tab the speaker was picked from
        AppDriver.tap(make.LLDubbingPlayer);
        DubbingPlayerActivity again = (DubbingPlayerActivity) AppDriver.follow(main);
        AppDriver.until("the catalogue again", () -> again.playList.size() > 0, 10000);
        // Entry 0 being 志远 shows the list opened on the men's tab rather than the first one.
        assertEquals("志远", again.playList.get(0).getSpeakername());
    }
}

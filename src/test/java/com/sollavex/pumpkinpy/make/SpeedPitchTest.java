/*
 * Checks that the speed and intonation bars start at the chosen speaker's defaults, that the
 * default buttons put them back, and that the chosen speed changes how long the synthesized audio
 * lasts. Each bar shows its progress minus 100, so progress runs from 0 to 200 for values from
 * -100 to 100.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Speed and pitch bars, their speaker defaults, and the speed reaching the voice. */
@RunWith(RobolectricTestRunner.class)
public class SpeedPitchTest {

    @Test
    public void barsStartAtTheSpeakersDefaultsAndTheChosenSpeedIsHeard() throws Exception {
        MakeScreen.fakeMediaPlayer();
        MakeFragment make = MakeScreen.of(AppDriver.startToMain());
        MakeScreen.pickSpeaker(make, 1); // 浩然: speed -10, pitch -20
        assertEquals("-10", make.tvSpeed.getText().toString());
        // Progress 90 shows as 90 − 100 = -10; for intonation, 80 shows as -20.
        assertEquals(90, make.seekbarSpeed.getProgress());
        assertEquals("-20", make.tvIntonation.getText().toString());
        assertEquals(80, make.seekbarIntonation.getProgress());

        make.seekbarSpeed.setProgress(200);
        make.seekbarIntonation.setProgress(0);
        assertEquals("100", make.tvSpeed.getText().toString());
        assertEquals("-100", make.tvIntonation.getText().toString());
        // After both bars were moved to their ends, the default buttons restore the speaker's own
        // -10 and -20.
        AppDriver.tap(make.tvDefSpeed);
        AppDriver.tap(make.tvDefIntonation);
        assertEquals("-10", make.tvSpeed.getText().toString());
        assertEquals("-20", make.tvIntonation.getText().toString());

        make.etInput.setText("The quick brown fox jumps over the lazy dog.");
        make.seekbarSpeed.setProgress(200);
        MakeScreen.audition(make);
        // Speed 100 (progress 200) yields the shortest clip; its length in seconds is measured
        // from the file the audition wrote.
        double fast = MakeScreen.seconds(make.outputFilePath);
        AppDriver.tap(make.tvPlay);
        make.seekbarSpeed.setProgress(0);
        MakeScreen.audition(make);
        double slow = MakeScreen.seconds(make.outputFilePath);
        // Going from the fastest to the slowest speed must more than double the spoken length of
        // the same sentence.
        assertTrue("slowest " + slow + " s against fastest " + fast + " s", slow > 2 * fast);
    }
}

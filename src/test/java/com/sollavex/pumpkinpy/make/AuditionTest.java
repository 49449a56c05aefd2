/*
 * Tests audition on the make page: the sensitive-word check, synthesis of text with pause marks,
 * FFmpeg joining of the segments, and playback through a faked MediaPlayer whose every source
 * lasts MakeScreen.PLAY_MS. Before each test the app starts on main and the splitting speaker is
 * picked, so a mark such as [1.0秒] makes the app synthesize the text in two parts and join them
 * with the pause as the delay. assertJoined checks the player's state and source, the two
 * ConcatMusicModel entries and, through ffprobe, that the joined length is the parts plus the
 * pause.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.ConcatMusicModel;
import com.sollavex.pumpkinpy.dialog.SensitivesDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Audition — the text check, synthesis in segments joined by FFmpeg at the pauses, playback. */
@RunWith(RobolectricTestRunner.class)
public class AuditionTest {

    /** 志远, the strip's fourth speaker, takes no pause marks: the app splits the text at them. */
    private static final int SPLITTING_SPEAKER = 3;

    /**
     * Both are set again in start() before every test, and each test drives this same fragment.
     */
    private MainActivity main;
    private MakeFragment make;

    @Before
    public void start() throws Exception {
        // The fake media info is installed before the app starts, so any player created during
        // startup already gets it.
        MakeScreen.fakeMediaPlayer();
        main = AppDriver.startToMain();
        make = MakeScreen.of(main);
        MakeScreen.pickSpeaker(make, SPLITTING_SPEAKER);
    }

    @Test
    public void auditionJoinsTheSegmentsAtThePauseAndPlaysTheResult() throws Exception {
        make.etInput.setText("你好");
        make.etInput.setSelection(2);
        // Progress 9 is the position this ruler shows as 1.0 s; tv_insert places the mark at the
        // cursor, which setSelection(2) put right after 你好.
        main.rulerSeekbar.setProgress(9); // the keyboard bar's ruler: 1.0 s
        AppDriver.tap(main.findViewById(R.id.tv_insert));
        make.etInput.append("世界和平");
        assertEquals("你好[1.0秒]世界和平", make.etInput.getText().toString());
        make.seekbarSpeed.setProgress(130);
        make.seekbarIntonation.setProgress(80);

        MakeScreen.audition(make);

        // The progress dialog must have been shown at some point and be closed again once playback
        // has started.
        assertTrue("progress shown while it synthesizes", ShadowDialog.getShownDialogs().contains(make.circleDialog));
        assertFalse(make.circleDialog.isShowing());
        // 1000 ms matches the [1.0秒] mark inserted above.
        assertJoined(1000);
        assertEquals("点击停止", make.tvPlay.getText().toString());
        // Waiting past PLAY_MS lets the fake playback finish, which must reset isPlaying and the
        // play label.
        AppDriver.settle(MakeScreen.PLAY_MS + 500);
        assertFalse("played to its end", make.isPlaying);
        assertEquals("点击试听", make.tvPlay.getText().toString());
    }

    @Test
    public void secondAuditionPlaysTheNewTextAndATapStopsIt() throws Exception {
        make.etInput.setText("春眠不觉晓，处处闻啼鸟[0.5秒]夜来风雨声，花落知多少");
        MakeScreen.audition(make);
        // Kept to show that the second audition writes a different file.
        String first = make.outputFilePath;
        AppDriver.tap(make.tvPlay);
        assertFalse("a tap while playing stops", make.isPlaying);
        // A stop must reset the player to IDLE, not merely pause it.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(make.ttsPlayer).getState());

        make.etInput.setText("好[0.5秒]的");
        MakeScreen.audition(make);
        // Changed text must give a new output path; the 500 ms pause comes from its [0.5秒] mark.
        assertNotEquals(first, make.outputFilePath);
        assertJoined(500);
    }

    @Test
    public void aListedWordStopsAtTheSensitiveDialog() throws Exception {
        make.etInput.setText("这里讲的是赌博的事");
        // tvPlay is tapped directly rather than through audition(), because no playback is
        // expected: the word check must stop it first.
        AppDriver.tap(make.tvPlay);
        AppDriver.settle(1000);
        Dialog dialog = AppDriver.dialog();
        assertTrue("sensitive dialog, not " + dialog, dialog instanceof SensitivesDialog);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_message)).getText().toString().contains("敏感词"));
        assertFalse("nothing is synthesized", make.isPlaying);
        // A null output path shows synthesis never started.
        assertEquals(null, make.outputFilePath);
        // The matched word must also be reported to the server and kept in its state file.
        assertTrue("the word is reported", MakeScreen.serverState().contains("\"keyword\": \"赌博\""));
        AppDriver.tap(dialog.findViewById(R.id.tv_sure));
        // Confirming closes the dialog, so no dialog is left showing.
        assertEquals(null, AppDriver.dialog());
    }

    @Test
    public void anUnchangedTextReplaysItsFileAndARefusedSynthesisEndsWithAMessage() throws Exception {
        // Speaker 0 keeps pause marks in one request, so nothing is split and concatModels stays
        // empty.
        MakeScreen.pickSpeaker(make, 0); // 艾达 takes pause marks: the server makes the whole text
        make.etInput.setText("你好[0.5秒]世界");
        MakeScreen.audition(make);
        File made = new File(make.outputFilePath);
        // The file's time is recorded so the replay can be shown to reuse it without writing it
        // again.
        long madeAt = made.lastModified();
        assertTrue(make.concatModels.isEmpty());
        // Playback is allowed to end before the unchanged text is auditioned again.
        AppDriver.settle(MakeScreen.PLAY_MS + 500);
        MakeScreen.audition(make);
        assertEquals(made.getPath(), make.outputFilePath);
        assertEquals("not made again", madeAt, made.lastModified());
        // Stops the replay before the next part.
        AppDriver.tap(make.tvPlay);

        StringBuilder tooLong = new StringBuilder();
        // The loop stops once the text is over 6000 characters; synthesis of it must fail with a
        // toast, the progress dialog closed and nothing playing.
        while (tooLong.length() <= 6000) {
            tooLong.append("春眠不觉晓，处处闻啼鸟。");
        }
        make.etInput.setText(tooLong);
        AppDriver.tap(make.tvPlay);
        AppDriver.settle(1500);
        assertEquals("合成失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(make.circleDialog.isShowing());
        assertFalse(make.isPlaying);
    }

    /** The player plays the joined file: its segments, the second delayed by the pause, end to end. */
    private void assertJoined(int pauseMs) throws Exception {
        // The player must be started on the joined output file, which has to exist on disk.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(make.ttsPlayer).getState());
        assertEquals(DataSource.toDataSource(make.outputFilePath), shadowOf(make.ttsPlayer).getDataSource());
        assertTrue(new File(make.outputFilePath).isFile());
        assertEquals(2, make.concatModels.size());
        ConcatMusicModel first = make.concatModels.get(0);
        ConcatMusicModel second = make.concatModels.get(1);
        // The first segment has no delay and the second waits for the pause.
        assertEquals(0, first.getDelayTime());
        assertEquals(pauseMs, second.getDelayTime());
        double parts = MakeScreen.seconds(first.getFilePath()) + MakeScreen.seconds(second.getFilePath());
        // For example, parts of 1.2 s and 0.8 s with a 1000 ms pause must give an output of 3.0 s,
        // within 0.25 s either way.
        assertEquals(parts + pauseMs / 1000.0, MakeScreen.seconds(make.outputFilePath), 0.25);
    }
}

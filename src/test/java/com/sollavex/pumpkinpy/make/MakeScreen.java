package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The make page of a main screen, and the audio facts its tests look at. */
final class MakeScreen {

    private MakeScreen() {
    }

    /** Robolectric's MediaPlayer plays nothing: every source "lasts" this long and prepares at once. */
    static final int PLAY_MS = 1500;

    static void fakeMediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(PLAY_MS, 0));
    }

    static MakeFragment of(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakeFragment) {
                return (MakeFragment) f;
            }
        }
        throw new AssertionError("no make page");
    }

    /** Taps the speaker of the strip at position. */
    static void pickSpeaker(MakeFragment make, int position) throws InterruptedException {
        View row = make.recyclerView.getLayoutManager().findViewByPosition(position);
        assertNotNull("strip row " + position, row);
        AppDriver.tap(row.findViewById(R.id.ll_speaker));
    }

    /** Taps "点击试听" and waits until the player has been started, or fails. */
    static void audition(MakeFragment make) throws InterruptedException {
        AppDriver.tap(make.tvPlay);
        for (int i = 0; i < 60 && !make.isPlaying; i++) {
            AppDriver.settle(250);
        }
        if (!make.isPlaying) {
            throw new AssertionError("audition did not start playing; dialog " + AppDriver.dialog());
        }
    }

    /** The server stand-in's state file (its users, coupons, reports ...) as text. */
    static String serverState() throws Exception {
        return new String(Files.readAllBytes(TestServer.start().getStateDir().resolve("state.json")), StandardCharsets.UTF_8);
    }

    /** The length of an audio file in seconds, as ffprobe reads it. */
    static double seconds(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)
                .redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line = r.readLine();
            p.waitFor();
            return Double.parseDouble(line.trim());
        }
    }
}

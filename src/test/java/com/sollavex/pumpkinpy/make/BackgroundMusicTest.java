/*
 * Tests choosing background music in MusicActivity, first an online track that gets downloaded,
 * then a local file found by a storage scan and copied, and then hearing the choice loop under an
 * audition. All of it runs in one test because each step reuses the make page and the files the
 * previous step wrote into StoragePaths.bgMusicDir. It ends by cancelling the choice, which puts
 * back the default label.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import app.util.StoragePaths;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MusicActivity;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;
import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Background music, online or local, named on the make page and played under the voice. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundMusicTest {

    /**
     * Reads the name label of a list row, used for both online and local rows.
     */
    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pickAnOnlineThenALocalTrackAndHearItUnderTheVoice() throws Exception {
        // Every MediaPlayer source reports 2000 ms, so the preview and audition players in this
        // test can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MainActivity main = AppDriver.startToMain();
        // The device's storage, as on a phone: the app's Download folders lie inside it, beside
        // the user's music (the scan reads it); a file under 1 KB is no music
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.rootDir).getParentFile().getParentFile().toPath());
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // 4096 bytes is over the 1 KB rule and 500 bytes is under it, so only 雨声 should be listed
        // later.
        Files.write(new File(music, "雨声.mp3").toPath(), new byte[4096]);
        Files.write(new File(music, "tick.mp3").toPath(), new byte[500]);
        // The media read permissions are granted so the local scan can read the storage.
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        MakeFragment make = WorkSteps.make(main);

        AppDriver.tap(make.relativeBgMusic);
        MusicActivity picker = (MusicActivity) AppDriver.follow(main);
        OnlineMusicFragment online = (OnlineMusicFragment) picker.fragments.get(0);
        // Polls up to 15 s for the online list to load.
        AppDriver.until("the online tracks", () -> online.bgMusicList.size() > 0, 15000);
        assertEquals(2, online.tabRecyclerView.getChildCount());
        View track = online.recyclerView.getChildAt(0);
        assertEquals("晨光", name(track));
        // The play button previews the track through the online fragment's own player.
        AppDriver.tap(track.findViewById(R.id.ll_play));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(online.mediaPlayer).getState());
        // Tapping the row picks it; the make page shows the name right away while the download
        // finishes later, hence the polling until the file is over 1 KB.
        AppDriver.tap(track);
        AppDriver.back(main, picker);
        assertEquals("晨光", make.tvBgMusicName.getText().toString());
        File downloaded = new File(StoragePaths.bgMusicDir, "晨光.mp3");
        AppDriver.until("the downloaded track", () -> downloaded.length() > 1024, 5000);

        AppDriver.tap(make.relativeBgMusic);
        picker = (MusicActivity) AppDriver.follow(main);
        // With a track already chosen, the picker offers the cancel button.
        assertEquals(View.VISIBLE, picker.tvCancel.getVisibility());
        AppDriver.tap(picker.tvLocalMusic);
        LocalMusicFragment local = (LocalMusicFragment) picker.fragments.get(1);
        AppDriver.until("the local scan", () -> local.linearLoading.getVisibility() == View.GONE, 10000);
        // Neither the short file nor the app's own downloaded track is listed
        assertEquals(1, local.recyclerView.getChildCount());
        track = local.recyclerView.getChildAt(0);
        assertEquals("雨声", name(track));
        AppDriver.tap(track);
        AppDriver.back(main, picker);
        assertEquals("雨声", make.tvBgMusicName.getText().toString());
        File copied = new File(StoragePaths.bgMusicDir, "雨声.mp3");
        // The copy is complete once it reaches the source's 4096 bytes.
        AppDriver.until("the copied track", () -> copied.length() == 4096, 5000);

        make.etInput.setText("雨夜读书。");
        AppDriver.tap(make.tvPlay);
        // Allows up to 20 s for synthesis before playback starts.
        AppDriver.until("the audition", () -> make.isPlaying, 20000);
        ShadowMediaPlayer under = shadowOf(make.bgMusicPlayer);
        // The background player must loop the copied file in the app's folder, not the original
        // under Music.
        assertEquals(DataSource.toDataSource(copied.getPath()), under.getDataSource());
        assertTrue(make.bgMusicPlayer.isLooping());
        assertTrue(make.bgMusicPlayer.isPlaying());

        // "取消选择" clears the choice
        AppDriver.tap(make.tvPlay);
        // The audition was stopped by the tap just above before the picker is opened again.
        AppDriver.tap(make.relativeBgMusic);
        picker = (MusicActivity) AppDriver.follow(main);
        AppDriver.tap(picker.tvCancel);
        AppDriver.back(main, picker);
        // After cancelling, the label returns to its default text.
        assertEquals("背景音乐", make.tvBgMusicName.getText().toString());
    }
}

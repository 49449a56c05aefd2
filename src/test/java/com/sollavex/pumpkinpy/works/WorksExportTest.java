package com.sollavex.pumpkinpy.works;

import static com.sollavex.pumpkinpy.works.WorksListTest.createWork;
import static com.sollavex.pumpkinpy.works.WorksListTest.openWorksTab;
import static com.sollavex.pumpkinpy.works.WorksListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;
import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import com.google.gson.JsonObject;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.TipsExportDialog;
import com.sollavex.pumpkinpy.dialog.UpdateDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Export a work as MP3 to the phone, share it to WeChat, the QQ entry, the "VIP needed" prompt, MP4. */
@RunWith(RobolectricTestRunner.class)
public class WorksExportTest {

    @Test
    public void exportsAFreeWorkAsMp3AndSharesItToWeChat() throws Exception {
        MainActivity main = startWithStorageGranted();
        // exttype "2" is the case that exports without membership here.
        createWork("免费作品", WorksListTest.uploadAudio(), "2");
        WorksFragment works = openWorksTab(main);

        exportMenu(works, 0, R.id.linear_export_mp3);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.ll_download_phone));
        AppDriver.settle(1000);
        File mp3 = new File(StoragePaths.mp3Dir, "免费作品_AI深度合成.mp3");
        // More than 1000 bytes shows real audio arrived, not an empty file; the name is the work's
        // name plus the _AI深度合成 suffix.
        assertTrue(mp3.getPath(), mp3.length() > 1000);
        Dialog done = AppDriver.dialog();
        assertEquals("导出成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        AppDriver.tap(done.findViewById(R.id.tv_sure));

        exportMenu(works, 0, R.id.linear_export_mp3);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.ll_wechat));
        AppDriver.settle(1000);
        // Sharing goes out as an explicit ACTION_SEND aimed at the WeChat package.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        // WeChat can open the content URI only with this read grant.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sollavex.pumpkinpy.fileprovider", uri.getAuthority());
        // Querying the provider URI gives the same size as the saved MP3, tying the share to that
        // file.
        try (Cursor file = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(mp3.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        exportMenu(works, 0, R.id.linear_export_mp3);
        Dialog exportDialog = AppDriver.dialog();
        // The QQ entry closes the panel and starts no activity.
        AppDriver.tap(exportDialog.findViewById(R.id.ll_QQ));
        assertTrue(!exportDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void asksANonMemberForVipBeforeExporting() throws Exception {
        MainActivity main = startWithStorageGranted();
        createWork("会员作品", WorksListTest.uploadAudio(), "");
        WorksFragment works = openWorksTab(main);

        exportMenu(works, 0, R.id.linear_export_mp3);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.ll_download_phone));
        // A non-member's download tap brings the VIP prompt instead, and no file is written.
        assertTrue(AppDriver.dialog() instanceof TipsExportDialog);
        assertTrue(!new File(StoragePaths.mp3Dir, "会员作品_AI深度合成.mp3").exists());

        exportMenu(works, 0, R.id.linear_export_mp4);
        Dialog prompt = AppDriver.dialog();
        assertTrue(prompt instanceof TipsExportDialog);
        // Confirming the prompt leads to the VIP centre.
        AppDriver.tap(prompt.findViewById(R.id.tv_tips_export_sure));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyVipActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exportsMp4ForAVipMember() throws Exception {
        // Signing in before createWork makes the work the VIP user's.
        MainActivity main = signInAsVip(startWithStorageGranted());
        createWork("视频作品", WorksListTest.uploadAudio(), "");
        WorksFragment works = openWorksTab(main);
        // Robolectric's MediaPlayer decodes nothing: it is told the length of the file the export downloads
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StoragePaths.mp3Dir + "/视频作品_AI深度合成.mp3"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        exportMenu(works, 0, R.id.linear_export_mp4);
        File mp4 = new File(StoragePaths.mp4Dir, "视频作品_AI深度合成.mp4");
        // Rendering can take a while; UpdateDialog is what appears once the MP4 is written.
        AppDriver.until("the export", () -> AppDriver.dialog() instanceof UpdateDialog, 10000);
        Dialog done = AppDriver.dialog();
        // The message shows the path under the storage root, with 存储卡 in place of its real prefix.
        assertEquals("存储卡/Download/0_pumpkinpy_mp4/视频作品_AI深度合成.mp4",
                ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        // Needs ffprobe on the machine; it prints one codec name per stream.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name",
                "-of", "csv=p=0", mp4.getPath()).start();
        String codecs = new String(probe.getInputStream().readAllBytes()).trim();
        assertEquals(0, probe.waitFor());
        // A video stream in H.264 followed by an AAC audio stream.
        assertTrue(codecs, codecs.matches("h264\\s+aac"));
    }

    /** Logs a new user in by phone; the server stand-in's state then gets a paid VIP (test code only). */
    static MainActivity signInAsVip(MainActivity first) throws Exception {
        MainActivity main = AppDriver.loginByPhone(first);
        Object store = field(TestServer.start(), "store");
        Method map = store.getClass().getDeclaredMethod("map", String.class);
        map.setAccessible(true);
        JsonObject user = ((JsonObject) map.invoke(store, "users"))
                .getAsJsonObject(PrefsUtil.getString2(main, "userId", ""));
        // A viptime far ahead makes the user count as VIP once the app reads the profile again.
        user.addProperty("viptime", "2099-12-31 23:59:59");
        // the Mine tab refreshes the profile from the server each time it shows
        AppDriver.tap(main.findViewById(R.id.navigation_make));
        AppDriver.tap(main.findViewById(R.id.navigation_mine));
        AppDriver.settle(500);
        // Proves the app saw the new viptime.
        assertTrue(AppUtil.isVip());
        return main;
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static MainActivity startWithStorageGranted() throws Exception {
        // The READ_MEDIA_* permissions stand for storage access on recent Android versions.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // as on a device, the public Download folder lies inside the external storage root
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.mp3Dir).getParentFile().getParentFile().toPath());
        // The app starts only after the grants and the storage root are in place.
        return AppDriver.startToMain();
    }

    /** Row position's export button, then the MP3 or MP4 choice of the export panel. */
    static void exportMenu(WorksFragment works, int position, int choice) throws Exception {
        // The row's export button opens the panel, and the choice is then tapped inside it.
        AppDriver.tap(row(works, position).findViewById(R.id.ll_export));
        AppDriver.tap(AppDriver.dialog().findViewById(choice));
    }
}

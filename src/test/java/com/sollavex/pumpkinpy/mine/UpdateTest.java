package com.sollavex.pumpkinpy.mine;

import static com.sollavex.pumpkinpy.AppDriver.dialog;
import static com.sollavex.pumpkinpy.AppDriver.follow;
import static com.sollavex.pumpkinpy.AppDriver.settle;
import static com.sollavex.pumpkinpy.AppDriver.startToMain;
import static com.sollavex.pumpkinpy.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.SettingActivity;
import com.sollavex.pumpkinpy.activity.UpdateActivity;
import com.sollavex.pumpkinpy.dialog.NewUpdateDialog;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Update check, update prompt, APK download and install through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Goes two levels up from rootDir, its Download folder's parent, which is where the
     * FileProvider's "external" root begins in the URI checked below.
     */
    @Before
    public void downloadsLieInExternalStorage() {
        // As on a device, public Download/ lies inside the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.rootDir).getParent().getParent());
    }

    /** The APK is in its place and the system installer is asked to open it through the FileProvider. */
    private static void assertInstallRaised(UpdateActivity update) throws Exception {
        // The APK must sit at rootDir/pysq.apk, be non-empty, and have taken the progress bar to
        // 100.
        File apk = new File(update.apkPath);
        assertEquals(new File(StoragePaths.rootDir, "pysq.apk"), apk);
        assertTrue(apk.length() > 0);
        assertEquals(100, update.progressBar.getProgress());
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI maps the file's path under external storage onto the provider's
        // "external" root.
        assertEquals("content://com.sollavex.pumpkinpy.fileprovider/external/Download/pumpkinpy/pysq.apk",
                install.getData().toString());
    }

    @Test
    public void olderVersionIsPromptedAndTheApkDownloadedAndInstalled() throws Exception {
        // The stand-in offers 1.0.0 (010000) to an app that reports an older version.
        PrefsUtil.putString2(RuntimeEnvironment.getApplication(), "appVersionCode", "000900");
        // With the stored version older, starting the app shows the update prompt as the current
        // dialog.
        MainActivity main = startToMain();
        Dialog prompt = dialog();
        assertTrue(prompt instanceof NewUpdateDialog);
        tap(prompt.findViewById(R.id.tv_sure));
        UpdateActivity update = (UpdateActivity) follow(main); // isAuto: downloads at once
        // Gives the download time to finish before the install intent is checked.
        settle(1000);
        assertInstallRaised(update);
    }

    @Test
    public void settingsOffersTheUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = startToMain();
        tap(MinePageTest.openMine(main).llSetting);
        SettingActivity setting = (SettingActivity) follow(main);
        // The stored version is not older than the server's, so no badge is shown, a tap only
        // gives the up-to-date toast, and nothing is started.
        assertEquals("当前版本 (V1.0.0)", setting.tvVersion.getText().toString());
        assertEquals(View.GONE, setting.tvUpdate.getVisibility());
        tap(setting.llUpdate);
        assertEquals("您当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());

        // Marking the app as older makes the reopened Settings screen show the update badge.
        PrefsUtil.putString2(app, "appVersionCode", "000900");
        tap(MinePageTest.openMine(main).llSetting);
        setting = (SettingActivity) follow(main);
        assertEquals(View.VISIBLE, setting.tvUpdate.getVisibility());
        // Deleting any earlier APK lets the next assertions show that this download is what wrote
        // the file.
        Files.deleteIfExists(Paths.get(StoragePaths.rootDir, "pysq.apk"));
        tap(setting.llUpdate);
        UpdateActivity update = (UpdateActivity) follow(setting); // not automatic: waits for the button
        assertFalse(new File(update.apkPath).exists());
        tap(update.btnDownload);
        settle(1000);
        assertInstallRaised(update);
    }

    @Test
    public void failedDownloadSaysSoAndGivesTheButtonBack() throws Exception {
        startToMain();
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Files.deleteIfExists(Paths.get(StoragePaths.rootDir, "pysq.apk"));
        // isAuto is false, so the download starts only on the button tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class)
                .putExtra("url", "http://127.0.0.1:" + closedPort + "/download/x.apk").putExtra("isAuto", false);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        tap(update.btnDownload);
        settle(1000);
        // On failure the toast is shown, the button comes back, the progress bar is hidden and no
        // installer is started.
        assertEquals("下载失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, update.btnDownload.getVisibility());
        assertEquals(View.GONE, update.progressBar.getVisibility());
        assertNull(shadowOf(update).getNextStartedActivity());
    }
}

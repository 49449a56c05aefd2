/*
 * Follows what MainActivity does on its first start. It stores a device id from the server under
 * PrefsUtil's did, deletes files left in StoragePaths.dubbingDir, and shows BanDialog once.
 * Confirming the notice sets ban_tips, and a second start of MainActivity then shows no BanDialog.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.dialog.BanDialog;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device-id registration, the one-time notice and the old dubbing folder, on the main screen's start. */
@RunWith(RobolectricTestRunner.class)
public class StartupHousekeepingTest {

    @Test
    public void mainScreenRegistersTheDeviceShowsTheNoticeOnceAndClearsOldDubbing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        File dubbing = new File(StoragePaths.dubbingDir);
        dubbing.mkdirs();
        File old = new File(dubbing, "old.mp3");
        // createNewFile has to return true, so the file did not exist beforehand and its later
        // absence shows that the start deleted it.
        assertTrue(old.createNewFile());

        MainActivity main = AppDriver.startToMain();

        assertFalse("device id from the server", PrefsUtil.getString2(app, "did", "").isEmpty());
        assertFalse("old dubbing removed", old.exists());
        Dialog notice = AppDriver.dialog();
        assertTrue(notice instanceof BanDialog);
        assertFalse(((TextView) notice.findViewById(R.id.tv_content)).getText().toString().isEmpty());
        // Only tv_sure is tapped, and ban_tips being true afterwards is what keeps the notice from
        // showing again.
        AppDriver.tap(notice.findViewById(R.id.tv_sure));
        assertFalse(notice.isShowing());
        assertTrue(PrefsUtil.getBoolean2(app, "ban_tips"));

        // The next time the main screen starts, the notice stays away.
        MainActivity.start(main);
        AppDriver.follow(main);
        assertFalse(AppDriver.dialog() instanceof BanDialog);
    }
}

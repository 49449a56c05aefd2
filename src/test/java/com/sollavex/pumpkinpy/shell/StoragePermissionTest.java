/*
 * Walks the storage-permission path behind the Make page's background-music button. The first
 * press shows StorageDialogFragment; confirming it counts collection_system_num and opens a bridge
 * activity that makes the system request. Granting everything then leads to MusicActivity. A
 * refusal sets refuse_Storage, after which the button shows AuthorizationTipsDialog, whose confirm
 * opens the app's details settings page. The second test also opens OrderDoubtActivity and reaches
 * its album prompt through the gallery PickDialog twice, pressing close once and confirm once.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import app.sensitive.PickDialog;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MusicActivity;
import com.sollavex.pumpkinpy.activity.OrderDoubtActivity;
import com.sollavex.pumpkinpy.dialog.AuthorizationTipsDialog;
import com.sollavex.pumpkinpy.dialog.StorageDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Storage permission from the Make page's background-music button, and the settings prompts. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    @Test
    public void explanationThenSystemRequestGrantedOpensTheMusicPicker() throws Exception {
        MainActivity main = startWithoutDialogs();
        AppDriver.tap(main.findViewById(R.id.relative_bg_music));
        Dialog explain = AppDriver.dialog();
        assertTrue(explain instanceof StorageDialogFragment);
        AppDriver.tap(explain.findViewById(R.id.tv_sure));
        assertFalse(explain.isShowing());
        // Confirming the explanation is counted once in collection_system_num.
        assertEquals(1, PrefsUtil.getInt2(main, "collection_system_num"));

        // The system asks through AndPermission's bridge screen; the user allows all.
        Activity bridge = AppDriver.follow(main);
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains("android.permission.READ_MEDIA_AUDIO"));
        // The grant is recorded on the application shadow so that later permission checks see it;
        // the zero-filled result array reports every permission as PERMISSION_GRANTED (0).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // 800 ms lets the result reach main and start MusicActivity.
        AppDriver.settle(800);
        Intent music = shadowOf(main).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
    }

    @Test
    public void afterARefusalTheTipsAndAllFilesPromptsLeadToSettings() throws Exception {
        MainActivity main = startWithoutDialogs();
        AppDriver.tap(main.findViewById(R.id.relative_bg_music));
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_sure));
        // The user refuses the system request.
        Activity bridge = AppDriver.follow(main);
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission is reported as
        // refused.
        java.util.Arrays.fill(refused, -1);
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        AppDriver.settle(800);
        assertTrue(PrefsUtil.getBoolean2(main, "refuse_Storage"));
        // Every intent main started is drained, and each must lack a component, so none of them is
        // an explicit start of MusicActivity.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertNull("no music picker", i.getComponent());
        }

        // Next time only the tips dialog shows; it leads to the app's settings page.
        AppDriver.tap(main.findViewById(R.id.relative_bg_music));
        Dialog tips = AppDriver.dialog();
        assertTrue(tips instanceof AuthorizationTipsDialog);
        AppDriver.tap(tips.findViewById(R.id.tv_sure));
        assertFalse(tips.isShowing());
        assertSettings(shadowOf(main).getNextStartedActivity());

        // The order question screen's album prompt (StorageSettingsDialog): "取消" only closes, "去设置" does the same.
        OrderDoubtActivity doubt = Robolectric.buildActivity(OrderDoubtActivity.class,
                new Intent(main, OrderDoubtActivity.class)).setup().get();
        // Each button is tried in turn, and each round reopens the prompt from iv_gallery through
        // PickDialog's album entry.
        for (int button : new int[] {R.id.iv_close, R.id.tv_sure}) {
            AppDriver.tap(doubt.findViewById(R.id.iv_gallery));
            // The PickDialog is taken as the activity's first fragment.
            PickDialog pick = (PickDialog) doubt.getSupportFragmentManager().getFragments().get(0);
            AppDriver.tap(pick.getDialog().findViewById(R.id.tv_album));
            Dialog prompt = AppDriver.dialog();
            assertEquals("去设置", ((TextView) prompt.findViewById(R.id.tv_sure)).getText().toString());
            AppDriver.tap(prompt.findViewById(button));
            assertFalse(prompt.isShowing());
        }
        // Over both rounds, the first intent started from doubt is the settings page, and no
        // further intent follows it.
        assertSettings(shadowOf(doubt).getNextStartedActivity());
        assertNull(shadowOf(doubt).getNextStartedActivity());
    }

    private static void assertSettings(Intent intent) {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The URI carries this app's own package name, so the settings page opened is this app's
        // details.
        assertEquals("package:com.sollavex.pumpkinpy", intent.getData().toString());
    }

    private static MainActivity startWithoutDialogs() throws Exception {
        MainActivity main = AppDriver.startToMain();
        for (Dialog d = AppDriver.dialog(); d != null; d = AppDriver.dialog()) {
            d.dismiss();
        }
        return main;
    }
}

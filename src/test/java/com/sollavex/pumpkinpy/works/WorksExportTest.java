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
import app.util.StoragePaths;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.TipsExportDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J17: export a work as MP3 to the phone, share it to WeChat, the QQ entry, the "VIP needed" prompt, MP4. */
@RunWith(RobolectricTestRunner.class)
public class WorksExportTest {

    @Test
    public void exportsAFreeWorkAsMp3AndSharesItToWeChat() throws Exception {
        MainActivity main = startWithStorageGranted();
        createWork("免费作品", WorksListTest.uploadAudio(), "2");
        WorksFragment works = openWorksTab(main);

        exportMenu(works, 0, R.id.linear_export_mp3);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.ll_download_phone));
        AppDriver.settle(1000);
        File mp3 = new File(StoragePaths.mp3Dir, "免费作品_AI深度合成.mp3");
        assertTrue(mp3.getPath(), mp3.length() > 1000);
        Dialog done = AppDriver.dialog();
        assertEquals("导出成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        AppDriver.tap(done.findViewById(R.id.tv_sure));

        exportMenu(works, 0, R.id.linear_export_mp3);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.ll_wechat));
        AppDriver.settle(1000);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sollavex.pumpkinpy.fileprovider", uri.getAuthority());
        try (Cursor file = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(mp3.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        exportMenu(works, 0, R.id.linear_export_mp3);
        Dialog exportDialog = AppDriver.dialog();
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
        assertTrue(AppDriver.dialog() instanceof TipsExportDialog);
        assertTrue(!new File(StoragePaths.mp3Dir, "会员作品_AI深度合成.mp3").exists());

        exportMenu(works, 0, R.id.linear_export_mp4);
        Dialog prompt = AppDriver.dialog();
        assertTrue(prompt instanceof TipsExportDialog);
        AppDriver.tap(prompt.findViewById(R.id.tv_tips_export_sure));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyVipActivity.class.getName(), next.getComponent().getClassName());
    }

    static MainActivity startWithStorageGranted() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // as on a device, the public Download folder lies inside the external storage root
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.mp3Dir).getParentFile().getParentFile().toPath());
        return AppDriver.startToMain();
    }

    /** Row position's export button, then the MP3 or MP4 choice of the export panel. */
    static void exportMenu(WorksFragment works, int position, int choice) throws Exception {
        AppDriver.tap(row(works, position).findViewById(R.id.ll_export));
        AppDriver.tap(AppDriver.dialog().findViewById(choice));
    }
}

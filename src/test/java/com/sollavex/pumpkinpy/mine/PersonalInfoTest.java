/*
 * Opens the personal-info collection list from the Mine page and checks each detail section it
 * leads to. One AppDetailsActivity layout serves all sections and shows only the panel group that
 * was asked for. Inside a group, opening one header closes any other, and tapping an open header
 * closes it. The collection counts reflect what the test did, such as the one phone login.
 */
package com.sollavex.pumpkinpy.mine;

import static com.sollavex.pumpkinpy.AppDriver.follow;
import static com.sollavex.pumpkinpy.AppDriver.loginByPhone;
import static com.sollavex.pumpkinpy.AppDriver.startToMain;
import static com.sollavex.pumpkinpy.AppDriver.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.AppDetailsActivity;
import com.sollavex.pumpkinpy.activity.AppInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal-info collection list and its detail sections. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Taps a list row and returns the detail screen it starts.
     */
    private static AppDetailsActivity openSection(AppInfoActivity list, View row) throws Exception {
        tap(row);
        return (AppDetailsActivity) follow(list);
    }

    @Test
    public void listOpensEachSectionAndHeadersExpandOnePanelPerGroup() throws Exception {
        MainActivity main = loginByPhone(startToMain()); // counts one phone login
        tap(MinePageTest.openMine(main).rootView.findViewById(R.id.ll_app_update));
        AppInfoActivity list = (AppInfoActivity) follow(main);
        assertEquals("个人信息收集清单", list.title.getText().toString());

        AppDetailsActivity base = openSection(list, list.llBaseInfo);
        assertEquals(View.VISIBLE, base.llBaseInfo.getVisibility());
        assertEquals(View.GONE, base.llDeviceInfo.getVisibility());
        // The single phone login above shows up here as one collection.
        assertEquals("收集情况：1次", base.tvPhoneNum.getText().toString());
        tap(base.findViewById(R.id.ll_phone));
        assertEquals(View.VISIBLE, base.llPhoneInfo.getVisibility());
        tap(base.findViewById(R.id.ll_third)); // phone and third-party account: one open at a time
        assertEquals(View.VISIBLE, base.llThirdInfo.getVisibility());
        assertEquals(View.GONE, base.llPhoneInfo.getVisibility());
        // Tapping the open header again closes it, so the group can be fully closed.
        tap(base.findViewById(R.id.ll_third));
        assertEquals(View.GONE, base.llThirdInfo.getVisibility());

        AppDetailsActivity device = openSection(list, list.llDeviceInfo);
        assertEquals(View.VISIBLE, device.llDeviceInfo.getVisibility());
        assertEquals(View.GONE, device.llBaseInfo.getVisibility());
        // The model panel is opened first, then install; only install stays open.
        tap(device.findViewById(R.id.ll_model));
        tap(device.findViewById(R.id.ll_install));
        assertEquals(View.VISIBLE, device.llInstallInfo.getVisibility());
        assertEquals(View.GONE, device.llModelInfo.getVisibility());

        AppDetailsActivity read = openSection(list, list.llDeviceRead);
        tap(read.findViewById(R.id.ll_clip_board));
        assertEquals(View.VISIBLE, read.llClipBoardInfo.getVisibility());
        // The clipboard was never read in this test, so its count stays at zero.
        assertEquals("收集情况：0次", read.tvClipBoardNum.getText().toString());
        assertEquals(View.VISIBLE, openSection(list, list.llUseRecord).llUseRecord.getVisibility());
    }
}

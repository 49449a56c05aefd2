package com.sollavex.pumpkinpy.mine;

import static com.sollavex.pumpkinpy.AppDriver.follow;
import static com.sollavex.pumpkinpy.AppDriver.loginByPhone;
import static com.sollavex.pumpkinpy.AppDriver.settle;
import static com.sollavex.pumpkinpy.AppDriver.startToMain;
import static com.sollavex.pumpkinpy.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import app.network.ServerConfig;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import com.google.gson.JsonObject;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.AppInfoActivity;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.activity.ReportListActivity;
import com.sollavex.pumpkinpy.activity.ServiceNewActivity;
import com.sollavex.pumpkinpy.activity.SettingActivity;
import com.sollavex.pumpkinpy.activity.UserInfoActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;
import com.sollavex.pumpkinpy.fragment.MineFragment;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** The Mine page — profile and VIP card from the server, menu rows, login/VIP, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    /** Taps the bottom bar's "我的" item and returns the page it shows. */
    static MineFragment openMine(MainActivity main) throws Exception {
        // Taps the bottom-bar item first, then searches the fragment manager, so the page is
        // attached before it is returned.
        tap(main.findViewById(R.id.navigation_mine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine page");
    }

    /** Test-only: writes a field of a user into the server stand-in's state (VIP is never bought there). */
    static void setServerUser(String uid, String field, String value) throws Exception {
        StubServer server = TestServer.start();
        Field storeField = StubServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Method map = store.getClass().getDeclaredMethod("map", String.class);
        map.setAccessible(true);
        ((JsonObject) map.invoke(store, "users")).getAsJsonObject(uid).addProperty(field, value);
    }

    /**
     * Takes the next started intent off the activity's shadow; each call consumes one, so every
     * tap below is checked against its own intent.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void profileAndVipCardComeFromTheServer() throws Exception {
        MainActivity main = startToMain();
        MineFragment mine = openMine(main);
        // As a guest the page shows the login prompt and "--" for the invite code.
        assertEquals("点击登录", mine.tvUserName.getText().toString());
        assertEquals("--", mine.tvInviteCode.getText().toString());

        main = loginByPhone(main);
        mine = openMine(main);
        assertTrue(mine.tvUserName.getText().toString().startsWith("用户"));
        assertEquals("普通用户", mine.tvUserType.getText().toString());
        assertEquals("立即开通", mine.tvVipDetails.getText().toString());

        // A VIP expiry far ahead, so the user counts as a member when the page refreshes.
        setServerUser(mine.userId, "viptime", "2099-12-31 23:59:59");
        // Going to another tab and back makes the page load the user again.
        tap(main.findViewById(R.id.navigation_works));
        mine = openMine(main); // each visit refreshes the user from the server
        assertEquals("会员用户", mine.tvUserType.getText().toString());
        assertEquals("2099-12-31到期", mine.tvVipTime.getText().toString());
        assertEquals("查看详情", mine.tvVipDetails.getText().toString());

        tap(mine.rlUserInfo);
        assertEquals(UserInfoActivity.class.getName(), next(main).getComponent().getClassName());
        tap(mine.relativeVip);
        Intent vip = next(main);
        assertEquals(MyVipActivity.class.getName(), vip.getComponent().getClassName());
        // The VIP screen gets the card's own sourcePage extra.
        assertEquals("我的--会员专区卡片", vip.getStringExtra("sourcePage"));
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        MainActivity main = startToMain();
        MineFragment mine = openMine(main);
        // Pairs each menu row with the activity it should start; as a guest the profile row leads
        // to login instead of the profile screen.
        Object[][] rows = {
            {mine.rlUserInfo, LoginActivity.class}, {mine.llOpenVipItem, MyVipActivity.class},
            {mine.llService, ServiceNewActivity.class}, {mine.llSetting, SettingActivity.class},
            {mine.rootView.findViewById(R.id.linear_credit), ReportListActivity.class},
            {mine.rootView.findViewById(R.id.ll_app_update), AppInfoActivity.class},
        };
        for (Object[] row : rows) {
            tap((android.view.View) row[0]); // the screens of other areas are run by their own tests
            assertEquals(((Class<?>) row[1]).getName(), next(main).getComponent().getClassName());
        }
        // Share and SDK list open in the in-app web view; each entry is a server path and its
        // expected title.
        String[][] pages = {{"/page/share", "分享给好友"}, {"/page/sdk", "第三方SDK目录"}};
        android.view.View[] pageRows = {mine.llShare, mine.llSdk};
        for (int i = 0; i < pages.length; i++) {
            tap(pageRows[i]);
            WebviewActivity web = (WebviewActivity) follow(main);
            assertEquals(pages[i][1], web.title.getText().toString());
            assertEquals(ServerConfig.server() + pages[i][0], shadowOf(web.webview).getLastLoadedUrl());
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Media permissions and mounted external storage are set up so that the external cache and
        // the app's storage folders can be reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = startToMain();
        // Two cache subfolders, one internal and one external, plus the dubbing and
        // background-music folders, each given one file.
        File[] dirs = {new File(app.getCacheDir(), "a"), new File(app.getExternalCacheDir(), "b"),
            new File(StoragePaths.dubbingDir), new File(StoragePaths.bgMusicDir)};
        for (File dir : dirs) {
            // mkdirs returns false when the folder already exists, so isDirectory covers that
            // case.
            assertTrue(dir.mkdirs() || dir.isDirectory());
            assertTrue(new File(dir, "x.mp3").createNewFile());
        }
        MineFragment mine = openMine(main);
        tap(mine.llClearCache);
        assertEquals("确定清除缓存？", mine.remindDialog.message);
        tap(mine.remindDialog.findViewById(R.id.tv_sure));
        // Waits for the clearing to finish before the files are checked.
        settle(300);
        for (File dir : dirs) {
            assertFalse(dir + " still there", new File(dir, "x.mp3").exists());
        }
        assertEquals("已全部清除!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownUserOnRefreshEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = startToMain();
        Context app = RuntimeEnvironment.getApplication();
        // A user id the server does not know.
        PrefsUtil.putString2(app, "userId", "no-such-user");
        openMine(main); // the server answers rc 101
        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with pageType 1.
        assertEquals(1, login.getIntExtra("pageType", 0));
        // With "x" as the fallback, an empty string shows the stored id was overwritten with an
        // empty value.
        assertEquals("", PrefsUtil.getString2(app, "userId", "x"));
    }
}

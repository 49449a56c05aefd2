/*
 * Follows the settings screen to the About page and checks the in-app web pages it opens, the
 * filing record, and the logo's long-press toast. It also shows that the web page's full-screen
 * video switches to landscape and back without the activity being rebuilt, and that the reward
 * page opened from an explicit intent has its title and a working back button.
 */
package com.sollavex.pumpkinpy.mine;

import static com.sollavex.pumpkinpy.AppDriver.dialog;
import static com.sollavex.pumpkinpy.AppDriver.follow;
import static com.sollavex.pumpkinpy.AppDriver.startToMain;
import static com.sollavex.pumpkinpy.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import app.network.ServerConfig;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.AboutActivity;
import com.sollavex.pumpkinpy.activity.SecurityActivity;
import com.sollavex.pumpkinpy.activity.SettingActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;
import com.sollavex.pumpkinpy.activity.ZanShangActivity;
import com.sollavex.pumpkinpy.dialog.CommonDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The About page, the in-app web pages it opens, the filing record, the reward page. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    @Test
    public void aboutOpensAgreementAndLinksInTheWebViewAndTheFilingQueryInTheBrowser() throws Exception {
        MainActivity main = startToMain();
        tap(MinePageTest.openMine(main).llSetting);
        SettingActivity setting = (SettingActivity) follow(main);
        tap(setting.llSecurity);
        // Only the intent for the security screen is checked here; the About page is then reached
        // with follow.
        assertEquals(SecurityActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting.llAbout);
        AboutActivity about = (AboutActivity) follow(setting);
        assertEquals("关于我们", about.title.getText().toString());

        // Each row gives the About row's id, the web page's expected title, and the path added to
        // the server address.
        Object[][] links = {{R.id.ll_user_manager, "用户协议", "/page/user-agreement"},
            {R.id.ll_privacy, "隐私政策", "/page/privacy"},
            {R.id.ll_secondary_link, "个人信息收集清单", "/page/info?topic=personal-info"},
            {R.id.ll_tertiary_link, "第三方信息共享清单", "/page/info?topic=third-party-share"}};
        // Every link opens a WebviewActivity on that server path, and its back button finishes
        // that activity, so the next tap starts from About again.
        for (Object[] link : links) {
            tap(about.findViewById((Integer) link[0]));
            WebviewActivity web = (WebviewActivity) follow(about);
            assertEquals(link[1], web.title.getText().toString());
            assertEquals(ServerConfig.server() + link[2], shadowOf(web.webview).getLastLoadedUrl());
            tap(web.llBack);
            assertTrue(web.isFinishing());
        }

        // The filing record asks for confirmation, then copies the record number string to the
        // clipboard and opens the system browser on the server's filing page with ACTION_VIEW.
        tap(about.tvRecordSearch);
        CommonDialog confirm = (CommonDialog) dialog();
        assertEquals("复制备案信息并打开浏览器查询？", confirm.message);
        tap(confirm.findViewById(R.id.tv_sure));
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(about.getString(R.string.icp_record_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ServerConfig.server() + "/page/info?topic=icp", browser.getDataString());

        // A long press on the logo shows the channel number in a toast.
        about.imgLogo.performLongClick();
        assertEquals("渠道号：114611", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenVideoTurnsToLandscapeWithoutReloadingThePage() throws Exception {
        MainActivity main = startToMain();
        tap(MinePageTest.openMine(main).llShare);
        ActivityController<WebviewActivity> controller =
                Robolectric.buildActivity(WebviewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        WebviewActivity web = controller.get();
        WebChromeClient chrome = shadowOf(web.webview).getWebChromeClient();
        View video = new View(web);
        chrome.onShowCustomView(video, null); // what the WebView does for an HTML5 video's full-screen button
        // Entering full screen asks for landscape, puts the video view in the frame layout's first
        // slot and hides the web view.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.getRequestedOrientation());
        assertEquals(video, web.framelayout.getChildAt(0));
        assertEquals(View.GONE, web.webview.getVisibility());

        // The changed configuration is a copy of the current one with only the orientation turned
        // to landscape.
        Configuration landscape = new Configuration(web.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape); // the page handles it itself (manifest configChanges)
        // The controller still holds the same instance, so the page was not recreated and the
        // video keeps playing.
        assertSame(web, controller.get());
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Leaving full screen asks for portrait again, shows the web view and empties the frame
        // layout.
        chrome.onHideCustomView();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        assertEquals(View.VISIBLE, web.webview.getVisibility());
        assertEquals(0, web.framelayout.getChildCount());
    }

    @Test
    public void rewardPageShowsItsTitleAndBackCloses() throws Exception {
        // Nothing in the app starts this page; it stays registered and opens from an explicit intent.
        MainActivity main = startToMain();
        // Built directly with Robolectric, because the test cannot reach the page by tapping.
        ZanShangActivity reward = Robolectric.buildActivity(ZanShangActivity.class,
                new Intent(main, ZanShangActivity.class)).setup().get();
        assertEquals("微信赞赏", reward.title.getText().toString());
        assertEquals(View.VISIBLE, reward.llPublicTitle.getVisibility());
        tap(reward.llBack);
        assertTrue(reward.isFinishing());
    }
}

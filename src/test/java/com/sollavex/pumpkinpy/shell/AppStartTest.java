/*
 * Drives the app from process start through SplashActivity to MainActivity under Robolectric. It
 * checks what is written to PrefsUtil, what is handed to UMConfigure and WXApiStandIn, and what
 * TestServer records in its state.json. The first test seeds stale day counters and accepts the
 * agreement through AppDriver.startToMain. It then starts the splash again to check that the
 * dialog is skipped and the hand-off happens by itself. The second test refuses both agreement
 * dialogs and checks that nothing is initialised and no main screen starts. forgetConsent clears
 * static fields that otherwise keep their values across tests in one process.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.dialog.AgreementAgainDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import com.umeng.commonsdk.UMConfigure;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Process start, splash with its daily reset, the agreement dialogs, boot-up and the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartAcceptsTheAgreementThenTheNextStartGoesStraightToMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Counters left from an earlier day.
        PrefsUtil.putString2(app, "lastTimeInApp", "200011");
        PrefsUtil.putInt2(app, "showCouponTimes", 3);
        PrefsUtil.putInt2(app, "txt_tts_sensitive_count", 5);
        forgetConsent();

        MainActivity main = AppDriver.startToMain();

        // isEntry records the accepted agreement; the second start below relies on it to skip the
        // dialog.
        assertTrue(PrefsUtil.getBoolean2(app, "isEntry"));
        assertEquals("010000", PrefsUtil.getString2(app, "appVersionCode", ""));
        assertEquals("py114611", UMConfigure.preInitChannel);
        assertTrue("analytics started after consent", UMConfigure.initialized);
        assertEquals(Boolean.TRUE, UMConfigure.policyGranted);
        assertEquals(BaseApplication.wechatAppId, WXApiStandIn.registeredAppId);
        // Both counters were seeded as 3 and 5 and now read 0, which shows that the daily reset
        // ran.
        assertEquals(0, PrefsUtil.getInt2(app, "showCouponTimes"));
        assertEquals(0, PrefsUtil.getInt2(app, "txt_tts_sensitive_count"));
        assertFalse("200011".equals(PrefsUtil.getString2(app, "lastTimeInApp", "")));
        // Boot-up config and speaker cache from the server stand-in.
        assertEquals("0", PrefsUtil.getString2(app, "appActive", ""));
        assertFalse(PrefsUtil.getString2(app, "kf_url", "").isEmpty());
        assertFalse(PrefsUtil.getString2(app, "speakerCode", "").isEmpty());
        assertFalse(PrefsUtil.getString2(app, "speakerDefaultList", "").isEmpty());
        assertNotNull(main.viewPager.getAdapter());

        // Next start, a day later: no agreement; the activation is reported as "2" (back after a
        // day), and the splash hands over by itself.
        PrefsUtil.putString2(app, "lastTimeInApp", "200011");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 300 ms gives any agreement dialog time to appear; a dialog with no tv_cancel is accepted
        // as not being the agreement.
        AppDriver.settle(300);
        Dialog shown = AppDriver.dialog();
        assertTrue(shown == null || shown.findViewById(R.id.tv_cancel) == null);
        // The splash hands over only after a delay, so a further 2500 ms passes before the started
        // activity is followed.
        AppDriver.settle(2500);
        assertTrue(AppDriver.follow(again) instanceof MainActivity);
        assertTrue(again.isFinishing());
        // TestServer.start() returns the running server here, and its state file is read to see
        // which activation codes were reported under this device's did.
        String state = new String(Files.readAllBytes(TestServer.start().getStateDir().resolve("state.json")), "UTF-8");
        JsonObject device = JsonParser.parseString(state).getAsJsonObject().getAsJsonObject("devices")
                .getAsJsonObject(PrefsUtil.getString2(app, "did", ""));
        assertTrue(device.getAsJsonObject("actives").has("2"));
    }

    @Test
    public void refusingTheAgreementTwiceClosesTheApp() throws Exception {
        TestServer.start();
        forgetConsent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.settle(300);
        Dialog first = AppDriver.dialog();
        // The span order matters: link 1 of the first dialog is the privacy page, and link 0 of
        // the second dialog is the user agreement.
        assertTrue(openLink(splash, first, 1).endsWith("/page/privacy"));
        // Cancelling the first dialog does not close the app; it brings up AgreementAgainDialog.
        AppDriver.tap(first.findViewById(R.id.tv_cancel));
        Dialog second = AppDriver.dialog();
        assertTrue(second instanceof AgreementAgainDialog);
        assertTrue(openLink(splash, second, 0).endsWith("/page/user-agreement"));
        AppDriver.tap(second.findViewById(R.id.tv_cancel));

        assertTrue(splash.isFinishing());
        // isEntry stays false, so the next start will ask for the agreement again.
        assertFalse(PrefsUtil.getBoolean2(RuntimeEnvironment.getApplication(), "isEntry"));
        assertFalse(UMConfigure.initialized);
        assertEquals(Boolean.FALSE, UMConfigure.policyGranted);
        assertNull(WXApiStandIn.registeredAppId);
        // Waiting past the splash delay shows that no hand-off is merely pending.
        AppDriver.settle(2500);
        assertNull("no main screen", org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** WeChat's refresh broadcast makes the app register its app id again. */
    @Test
    public void wechatRefreshBroadcastRegistersTheAppAgain() throws Exception {
        forgetConsent();
        // Only the consent fields are reset here, so the broadcast alone has to register the app
        // id again, with no splash or dialog involved.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        AppDriver.settle(100);
        assertEquals(BaseApplication.wechatAppId, WXApiStandIn.registeredAppId);
    }

    /** Taps the agreement text's link number {@code index}; returns the page the web screen is asked to open. */
    private static String openLink(Activity from, Dialog dialog, int index) {
        TextView content = dialog.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[index].onClick(content);
        Intent web = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    /** The analytics and WeChat stand-ins keep what the app handed them earlier in this process. */
    private static void forgetConsent() {
        UMConfigure.initialized = false;
        // null means consent was never given or refused, as opposed to TRUE after acceptance and
        // FALSE after refusal.
        UMConfigure.policyGranted = null;
        WXApiStandIn.registeredAppId = null;
    }
}

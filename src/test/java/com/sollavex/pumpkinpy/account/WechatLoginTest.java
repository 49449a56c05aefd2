/*
 * Tests WeChat sign-in from the login screen, with WXApiStandIn answering through WXEntryActivity,
 * and where the app goes afterwards. Its helpers are shared with UserInfoTest: pref reads a
 * preference with an empty default, openFromMine opens a row of the Mine tab and returns the
 * started screen, and signInWithWechat runs the whole sign-in and returns the screen opened after
 * it. The tests cover the privacy-agreement gate, the stored openid, the name shown on Mine, and a
 * login started from the VIP page going back there with its sourcePage extra.
 */
package com.sollavex.pumpkinpy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat login through the WeChat stand-in, and where the app goes after a login. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    /**
     * With an empty default, a missing key and a cleared one both read as "", which is what the
     * logout and cancellation checks compare against.
     */
    static String pref(String key) {
        return PrefsUtil.getString2(BaseApplication.appContext, key, "");
    }

    /** Opens a screen from the Mine page of the main screen. */
    static Activity openFromMine(MainActivity main, int row) throws Exception {
        // Switches to the Mine tab first so the row is on screen; the activity the row starts is
        // the one returned.
        main.findViewById(R.id.navigation_mine).performClick();
        AppDriver.tap(main.findViewById(row));
        return AppDriver.follow(main);
    }

    /**
     * Signs in on the login screen with a WeChat account of its own, which the WeChat stand-in
     * answers through WXEntryActivity; returns the screen the app opens after the login.
     */
    static Activity signInWithWechat(Activity login) throws Exception {
        // A distinct account name on every call, so repeated sign-ins do not share a WeChat
        // account.
        WXApiStandIn.account = "person" + System.nanoTime();
        AppDriver.tap(login.findViewById(R.id.linear_wx_login));
        // The first started activity is WeChat's answer screen; after the wait, the next one
        // followed from login is where the app goes, and login itself must be finishing.
        Activity answer = AppDriver.follow(login);
        assertTrue(answer instanceof WXEntryActivity);
        assertTrue("WeChat's answer screen closes", answer.isFinishing());
        AppDriver.settle(500);
        Activity next = AppDriver.follow(login);
        assertTrue(login.isFinishing());
        // Both finished screens are destroyed before the next screen is handed back.
        AppDriver.destroy(answer, login);
        return next;
    }

    @Test
    public void wechatLoginLandsOnMainWithTheUserOnMine() throws Exception {
        Activity login = openFromMine(AppDriver.startToMain(), R.id.rl_user_info);
        assertTrue(login instanceof LoginActivity);

        AppDriver.tap(login.findViewById(R.id.linear_wx_login));
        // Without the privacy box ticked the tap only shows a toast, and a null next started
        // activity proves WXEntryActivity was never launched.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull("no WeChat call before the agreement is ticked", shadowOf(login).getNextStartedActivity());

        // Ticking the box is the precondition signInWithWechat relies on.
        login.findViewById(R.id.checkbox_privacy).performClick();
        MainActivity main = (MainActivity) signInWithWechat(login);
        assertTrue(pref("userinfo").contains("\"wechatopenid\":\"wx_"));

        main.findViewById(R.id.navigation_mine).performClick();
        String name = ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
        // A WeChat-created user gets a default name beginning with 微信用户; the name is also the
        // failure message, so a wrong name is printed.
        assertTrue(name, name.startsWith("微信用户"));
    }

    @Test
    public void loginFromTheVipPageGoesBackToItWithItsSource() throws Exception {
        Activity vip = openFromMine(AppDriver.startToMain(), R.id.relative_vip);
        AppDriver.tap(vip.findViewById(R.id.relative_user));
        Activity login = AppDriver.follow(vip);
        // Opening login from the VIP page finishes the VIP page, so after the login the app has to
        // start it again rather than return to it.
        assertTrue(vip.isFinishing());

        login.findViewById(R.id.checkbox_privacy).performClick();
        Activity next = signInWithWechat(login);
        assertTrue("a new user is no member: back to the VIP page", next instanceof MyVipActivity);
        // The restarted VIP page must carry the same sourcePage extra as the card that led to
        // login.
        assertEquals("我的--会员专区卡片", next.getIntent().getStringExtra("sourcePage"));
    }
}

/*
 * Drives the signed-in user's info screen and the security screen under Robolectric against
 * TestServer, checking toasts, stored preferences and the server's state.json.
 * renameBindWechatAndLogOut keeps one info activity through name validation, a WeChat bind and
 * logout, in that order, because logout finishes the screen. cancelTheAccount shows the user id is
 * in the server state before cancellation and gone after it. Both tests begin with a phone login.
 */
package com.sollavex.pumpkinpy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.UserInfoActivity;
import com.sollavex.pumpkinpy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user's own page (rename, bind WeChat, log out) and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Reads the server's whole state file as UTF-8 text so a test can search it for a user id;
     * TestServer.start() is called to reach its state directory.
     */
    static String serverState() throws Exception {
        return new String(Files.readAllBytes(TestServer.start().getStateDir().resolve("state.json")), "UTF-8");
    }

    @Test
    public void renameBindWechatAndLogOut() throws Exception {
        MainActivity main = AppDriver.loginByPhone(AppDriver.startToMain());
        Activity info = WechatLoginTest.openFromMine(main, R.id.rl_user_info);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals("未绑定", PhoneLoginTest.text(info, R.id.tv_unbind_wx));

        // A single space must be rejected as an empty name, so the check has to look past
        // whitespace, not just at length.
        PhoneLoginTest.type(info, R.id.et_user_name, " ");
        AppDriver.tap(info.findViewById(R.id.tv_right_btn));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // Twenty-one characters is one over the 20-character limit the toast names; each toast is
        // checked right after its tap because only the latest one can be read.
        PhoneLoginTest.type(info, R.id.et_user_name, "长".repeat(21));
        AppDriver.tap(info.findViewById(R.id.tv_right_btn));
        assertEquals("请输入20字以内的用户名", ShadowToast.getTextOfLatestToast());
        PhoneLoginTest.type(info, R.id.et_user_name, "小南瓜");
        AppDriver.tap(info.findViewById(R.id.tv_right_btn));
        AppDriver.settle(300);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The cached profile in preferences is checked, not just the edit box, so a save must be
        // followed by fetching the profile again and storing the new nickname.
        assertTrue("the profile is fetched again", WechatLoginTest.pref("userinfo").contains("\"nickname\":\"小南瓜\""));

        // A nanoTime-based name gives each run its own WeChat account for WXApiStandIn to answer
        // with.
        WXApiStandIn.account = "person" + System.nanoTime();
        AppDriver.tap(info.findViewById(R.id.tv_unbind_wx));
        // The tap opens WXEntryActivity, which must already be finishing after it delivers the
        // answer; it is destroyed before the wait for the bind result.
        Activity answer = AppDriver.follow(info);
        assertTrue(answer instanceof WXEntryActivity && answer.isFinishing());
        AppDriver.destroy(answer);
        AppDriver.settle(500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", PhoneLoginTest.text(info, R.id.tv_unbind_wx));
        String profile = WechatLoginTest.pref("userinfo");
        // The bind must attach WeChat to the phone-logged user instead of switching users: the
        // profile keeps the stored phone and gains an openid starting with wx_.
        assertTrue("WeChat is bound to this user", profile.contains("\"phone\":\"" + WechatLoginTest.pref("userPhone") + "\"")
                && profile.contains("\"wechatopenid\":\"wx_"));

        AppDriver.tap(info.findViewById(R.id.tv_loginout));
        // Logout goes through a confirmation dialog; confirming finishes the info screen and
        // leaves the stored userId as an empty string.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_sure));
        assertTrue(info.isFinishing());
        assertEquals("", WechatLoginTest.pref("userId"));
        AppDriver.destroy(info);
    }

    @Test
    public void cancelTheAccount() throws Exception {
        MainActivity main = AppDriver.loginByPhone(AppDriver.startToMain());
        String uid = WechatLoginTest.pref("userId");
        // The uid must be in state.json before cancelling, so its absence at the end shows it was
        // removed rather than never written.
        assertTrue(serverState().contains(uid));
        Activity setting = WechatLoginTest.openFromMine(main, R.id.ll_setting);
        AppDriver.tap(setting.findViewById(R.id.ll_security));
        Activity security = AppDriver.follow(setting);
        AppDriver.tap(security.findViewById(R.id.tv_cancellation));
        // Cancellation is also confirmed in a dialog; on success the userId is cleared and the
        // security screen's next started activity must be MainActivity.
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_sure));
        AppDriver.settle(300);
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", WechatLoginTest.pref("userId"));
        assertTrue(AppDriver.follow(security) instanceof MainActivity);
        assertTrue("the user is gone on the server", !serverState().contains(uid));
    }
}

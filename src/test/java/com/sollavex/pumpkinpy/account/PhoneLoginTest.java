package com.sollavex.pumpkinpy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.BindPhoneActivity;
import com.sollavex.pumpkinpy.activity.UserInfoActivity;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Phone login and binding a phone with the SMS code, its countdown and the image code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * Counts numbers handed out in this class loader, so two calls in the same second still
     * differ.
     */
    private static int phones;

    /**
     * Builds 137, then the seconds mod 10000 in four digits, then the counter in four digits; e.g.
     * seconds 4321 and counter 1 give 13743210001.
     */
    static String newPhone() {
        return String.format("137%04d%04d", (System.currentTimeMillis() / 1000) % 10000, ++phones);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the whole log, or empty before any SMS. Comparing two reads shows whether another
     * SMS went out.
     */
    static String sms() throws Exception {
        java.nio.file.Path log = TestServer.start().getStateDir().resolve("sms.log");
        return Files.exists(log) ? new String(Files.readAllBytes(log), "UTF-8") : "";
    }

    /**
     * Kept so the test can destroy the login screen along with the phone login screen once the
     * login ends.
     */
    private Activity login;

    /** Phone login from the login screen, opened on the Mine page. */
    Activity openPhoneLogin() throws Exception {
        login = WechatLoginTest.openFromMine(AppDriver.startToMain(), R.id.rl_user_info);
        AppDriver.tap(login.findViewById(R.id.tv_other_login));
        Activity bind = AppDriver.follow(login);
        assertEquals("手机号码登录", text(bind, R.id.title));
        return bind;
    }

    @Test
    public void phoneLoginWithTheSmsCode() throws Exception {
        Activity bind = openPhoneLogin();
        String phone = newPhone();
        // Replacing the leading 13 by 12 keeps eleven digits but gives a number the app rejects
        // with a toast.
        type(bind, R.id.etPhone, "12" + phone.substring(2));
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        assertEquals("请输入有效的号码", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.etPhone, phone);
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        assertEquals("短信已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        View getCode = bind.findViewById(R.id.tvGetCode);
        // After a sent code the button shows a countdown and stops taking taps until it ends.
        assertEquals("59 s", text(bind, R.id.tvGetCode));
        assertFalse("no second tap while counting down", getCode.isClickable());

        String code = AppDriver.smsCode(phone);
        // A code different from the sent one is chosen whatever the server sent, so this check
        // cannot pass by chance.
        type(bind, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.checkbox_privacy).performClick();
        AppDriver.tap(bind.findViewById(R.id.btnBind));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the screen open for another try.
        assertFalse(bind.isFinishing());

        type(bind, R.id.etCode, code);
        AppDriver.tap(bind.findViewById(R.id.btnBind));
        assertTrue(AppDriver.follow(bind) instanceof MainActivity);
        // follow only builds the next screen; destroy ends both login screens as the system would
        // once they finish.
        AppDriver.destroy(bind, login);
        assertEquals(phone, WechatLoginTest.pref("userPhone"));
        assertFalse(WechatLoginTest.pref("userId").isEmpty());
    }

    @Test
    public void aSecondCodeAsksForTheImageCodeFirst() throws Exception {
        Activity bind = openPhoneLogin();
        String phone = newPhone();
        type(bind, R.id.etPhone, phone);
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        // Idling the main looper for 60 s of clock time runs the whole countdown at once, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(bind, R.id.tvGetCode));
        assertTrue(bind.findViewById(R.id.tvGetCode).isClickable());

        // The log before the second tap must still be the same after it.
        String sent = sms();
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        AppDriver.settle(1000);
        assertEquals("the image code comes before another SMS", sent, sms());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_img_code).getVisibility());
        assertTrue("the drawn image is shown",
                ((ImageView) bind.findViewById(R.id.img_code)).getDrawable() instanceof BitmapDrawable);

        // Tapping with the image code field empty only toasts; no SMS is written.
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        assertEquals("请填写图片验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, sms());
    }

    @Test
    public void bindAPhoneFromUserInfo() throws Exception {
        Activity login = WechatLoginTest.openFromMine(AppDriver.startToMain(), R.id.rl_user_info);
        login.findViewById(R.id.checkbox_privacy).performClick();
        MainActivity main = (MainActivity) WechatLoginTest.signInWithWechat(login);

        Activity info = WechatLoginTest.openFromMine(main, R.id.rl_user_info);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals("未绑定", text(info, R.id.tv_unbind_phone));
        AppDriver.tap(info.findViewById(R.id.tv_unbind_phone));
        // The request intent is peeked before follow takes it, because receiveResult needs the
        // intent the result answers.
        Intent request = shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity bind = AppDriver.follow(info);
        assertEquals("绑定手机号", text(bind, R.id.title));
        assertEquals(View.INVISIBLE, bind.findViewById(R.id.tv_right_btn).getVisibility());

        String phone = newPhone();
        type(bind, R.id.etPhone, phone);
        AppDriver.tap(bind.findViewById(R.id.tvGetCode));
        assertTrue(sms().contains(phone + " code " + AppDriver.smsCode(phone) + " (opsrc 2)"));
        type(bind, R.id.etCode, AppDriver.smsCode(phone));
        AppDriver.tap(bind.findViewById(R.id.btnBind));
        assertTrue(bind.isFinishing());
        // Binding finishes the screen with result code 101 instead of opening another screen.
        assertEquals(101, shadowOf(bind).getResultCode());
        AppDriver.destroy(bind);

        // The result is delivered to the user info screen by hand, which then shows the bound
        // number.
        shadowOf(info).receiveResult(request, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已绑定", text(info, R.id.tv_unbind_phone));
        assertEquals(phone, text(info, R.id.tv_user_phone));
    }
}

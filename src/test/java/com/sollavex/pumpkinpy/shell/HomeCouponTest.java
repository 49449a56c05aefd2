/*
 * Checks the CouponDialog popup on MainActivity across logins and restarts, which relies on state
 * kept by the server and PrefsUtil between starts within one test. A guest gets no offer. After
 * loginByPhone the first offer is 10.00; giving it up makes the next start offer 5.00, and
 * claiming that one leaves no popup while the coupon is held. Closing the popup with imgCancel
 * instead keeps it away for the rest of the day, which shows as a showCouponTimes of 1. restart
 * clears every open dialog and starts MainActivity again from the current one.
 */
package com.sollavex.pumpkinpy.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.BanDialog;
import com.sollavex.pumpkinpy.dialog.CouponDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home coupon popup after a login: give up, claim, none while one is held or after a close that day. */
@RunWith(RobolectricTestRunner.class)
public class HomeCouponTest {

    @Test
    public void couponOfferedAfterLoginIsGivenUpThenTheNextIsClaimed() throws Exception {
        MainActivity guest = AppDriver.startToMain();
        assertFalse("no offer to a guest", AppDriver.dialog() instanceof CouponDialog);
        // The one-time BanDialog can sit on top after the first start; it is cleared so that it
        // does not block the login flow.
        if (AppDriver.dialog() instanceof BanDialog) {
            AppDriver.dialog().dismiss();
        }
        MainActivity main = AppDriver.loginByPhone(guest);

        CouponDialog newUser = (CouponDialog) AppDriver.dialog();
        assertEquals("10.00", newUser.tvCouponMoney.getText().toString());
        // Giving up closes the dialog with a toast, and the next start then offers the next coupon
        // instead of this one.
        AppDriver.tap(newUser.tvGiveUp);
        assertFalse(newUser.isShowing());
        assertEquals("放弃优惠", ShadowToast.getTextOfLatestToast());

        // The next start offers the next coupon; using it claims it and opens the VIP centre.
        main = restart(main);
        CouponDialog limited = (CouponDialog) AppDriver.dialog();
        assertEquals("5.00", limited.tvCouponMoney.getText().toString());
        // btnUse both claims the coupon and opens MyVipActivity, which is checked through the next
        // started intent.
        AppDriver.tap(limited.btnUse);
        assertEquals("恭喜您，领取成功", ShadowToast.getTextOfLatestToast());
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVipActivity.class.getName(), vip.getComponent().getClassName());

        // While a coupon is held, no popup.
        restart(main);
        assertFalse(AppDriver.dialog() instanceof CouponDialog);
    }

    @Test
    public void closingThePopupKeepsItAwayForTheDay() throws Exception {
        MainActivity main = AppDriver.startToMain();
        main = AppDriver.loginByPhone(main);
        CouponDialog popup = (CouponDialog) AppDriver.dialog();
        AppDriver.tap(popup.imgCancel);
        assertFalse(popup.isShowing());
        main = restart(main);
        assertFalse(AppDriver.dialog() instanceof CouponDialog);
        // The close was counted once, and that count is what keeps the popup away on the restart.
        assertEquals(1, PrefsUtil.getInt2(main, "showCouponTimes"));
    }

    private static MainActivity restart(MainActivity main) throws Exception {
        // Dialogs are dismissed one at a time until AppDriver.dialog() returns null, so a stack of
        // several is fully cleared.
        for (Dialog d = AppDriver.dialog(); d != null; d = AppDriver.dialog()) {
            d.dismiss();
        }
        // MainActivity.start is called with the current activity as its context, and follow then
        // builds the newly started activity and returns it.
        MainActivity.start(main);
        return (MainActivity) AppDriver.follow(main);
    }
}

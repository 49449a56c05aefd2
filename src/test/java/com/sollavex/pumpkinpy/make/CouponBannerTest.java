/*
 * Tests the make page's new-user coupon banner, and that playing a speaker sample stops
 * MediaService's player. The banner test spans a relaunch: a guest sees nothing, a phone login
 * offers a CouponDialog, claiming it leaves the already loaded page unchanged, and only the
 * relaunched page shows the coupon with a running countdown and opens MyVipActivity on a tap. The
 * service test drains the services started during startup so the next one is the one the speaker
 * tap sends, then runs that intent on a real MediaService.
 */
package com.sollavex.pumpkinpy.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.CouponDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import com.sollavex.pumpkinpy.service.MediaService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The make page's coupon banner with its countdown; playback stops the media service's player. */
@RunWith(RobolectricTestRunner.class)
public class CouponBannerTest {

    @Test
    public void aClaimedCouponShowsOnTheMakePageCountingDownAndOpensTheVipPage() throws Exception {
        MainActivity main = AppDriver.startToMain();
        assertEquals("a guest sees no banner", View.GONE, MakeScreen.of(main).relativeNewUserCoupon.getVisibility());
        MainActivity signedIn = AppDriver.loginByPhone(main);
        Dialog offer = AppDriver.dialog();
        assertTrue("the home coupon offer, not " + offer, offer instanceof CouponDialog);
        AppDriver.tap(offer.findViewById(R.id.btn_use));
        while (shadowOf(signedIn).getNextStartedActivity() != null) {
            // the VIP page that the claim opens is another job's
        }
        // This page loaded its coupon state before the claim, so it still hides the banner until a
        // relaunch.
        assertEquals("claimed after this page asked", View.GONE, MakeScreen.of(signedIn).relativeNewUserCoupon.getVisibility());

        MakeFragment make = MakeScreen.of(AppDriver.relaunch());
        assertEquals(View.VISIBLE, make.relativeNewUserCoupon.getVisibility());
        assertEquals("新人专享券", make.tvCouponType.getText().toString());
        assertEquals("¥10元", make.tvCouponMoney.getText().toString());
        // Just claimed, the coupon shows 6 days and 23 hours; the seconds vary, so only their
        // change is checked.
        assertEquals("6天", make.tvTimeDay.getText().toString());
        assertEquals("23", make.tvTimeHour.getText().toString());
        String second = make.tvTimeSec.getText().toString();
        AppDriver.settle(1200);
        // After 1.2 s the seconds field must show another value.
        assertNotEquals("it counts down", second, make.tvTimeSec.getText().toString());

        AppDriver.tap(make.relativeNewUserCoupon);
        // Only the started intent is available, so its target class is checked instead of a
        // screen.
        Intent vip = shadowOf(make.requireActivity()).getNextStartedActivity();
        assertEquals(MyVipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void playingASampleClosesTheMediaServicesPlayer() throws Exception {
        // The fake media info is installed before the app starts so the sample player can prepare.
        MakeScreen.fakeMediaPlayer();
        MakeFragment make = MakeScreen.of(AppDriver.startToMain());
        Application app = RuntimeEnvironment.getApplication();
        // The loop drains every service started so far.
        while (shadowOf(app).getNextStartedService() != null) {
            // only what the tap below asks for counts
        }
        MakeScreen.pickSpeaker(make, 2);

        Intent close = shadowOf(app).getNextStartedService();
        assertEquals(MediaService.class.getName(), close.getComponent().getClassName());
        // Built from that very intent: create() alone must give the service a player, and
        // startCommand with it must release the player and stop the service.
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class, close).create();
        assertTrue(service.get().player != null);
        service.startCommand(0, 1);
        assertNull("its player is released", service.get().player);
        assertTrue("it stops itself", shadowOf(service.get()).isStoppedBySelf());
    }
}

/*
 * Buys VIP through MyVipActivity using the VipFlow helpers and WXApiStandIn, and checks both the
 * screens and the orders the server stores. In the first test a WeChat order and an Alipay order
 * both stay unpaid; each ends with the retention CouponDialog, and the user remains ordinary. In
 * the second test a paid answer from WeChat does not count while the server holds the order
 * unpaid. Only after VipFlow.buyPaid does ImageDialog show; its confirm closes the VIP centre, and
 * the Mine page then shows a member.
 */
package com.sollavex.pumpkinpy.vip;

import static com.sollavex.pumpkinpy.vip.VipFlow.card;
import static com.sollavex.pumpkinpy.vip.VipFlow.order;
import static com.sollavex.pumpkinpy.vip.VipFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.CouponDialog;
import com.sollavex.pumpkinpy.dialog.ImageDialog;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;
import app.util.AppUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buy VIP: order, pay, order query and result, and the order-success image. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    @Test
    public void unpaidWechatAndAlipayOrdersEndWithTheRetentionCoupon() throws Exception {
        MainActivity main = AppDriver.loginByPhone(VipFlow.start());
        MyVipActivity vip = VipFlow.openVipCentre(main);
        // Card index 1 is the plan that the server records at 49.90.
        AppDriver.tap(card(vip, 1));
        AppDriver.tap(vip.findViewById(R.id.linear_wx_pay));
        AppDriver.tap(vip.findViewById(R.id.tv_confirm));
        // crgId is set once the order call returns, so it is polled for; its value is the key that
        // order() looks up.
        AppDriver.until("the order", () -> vip.crgId != null, 5000);
        String wechatOrder = vip.crgId;
        // The server stores the pay type as text: 2 for this WeChat order and 1 for the Alipay
        // order below.
        assertEquals("2", order(wechatOrder).get("paytype").getAsString());
        assertEquals("49.90", order(wechatOrder).get("rmb").getAsString());
        // follow builds the started pay activity, which has finished itself by the time it has
        // answered.
        Activity wechat = AppDriver.follow(vip); // the WeChat stand-in answers "not paid"
        assertTrue(wechat.isFinishing());
        AppDriver.until("the retention coupon", () -> AppDriver.dialog() instanceof CouponDialog, 5000);
        Dialog offer = AppDriver.dialog();
        // Closing the retention offer leaves the VIP centre open, so a second pay method can be
        // tried on it.
        AppDriver.tap(offer.findViewById(R.id.img_cancel));
        assertFalse(offer.isShowing());
        assertFalse(vip.isFinishing());

        AppDriver.tap(vip.findViewById(R.id.linear_ali_pay));
        AppDriver.tap(vip.findViewById(R.id.tv_confirm));
        AppDriver.until("the Alipay answer", () -> AppDriver.dialog() instanceof CouponDialog, 5000);
        // Each confirm creates a new order, and both orders stay at status 0 on the server.
        assertNotEquals(wechatOrder, vip.crgId);
        assertEquals("1", order(vip.crgId).get("paytype").getAsString());
        assertEquals("0", order(wechatOrder).get("status").getAsString());
        assertEquals("0", order(vip.crgId).get("status").getAsString());
        assertEquals("普通用户", text(vip, R.id.tv_user_type));
        // Neither unpaid order changed the local membership check.
        assertFalse(AppUtil.isVip());
    }

    @Test
    public void onlyAnOrderTheServerHoldsPaidShowsTheSuccessImage() throws Exception {
        MainActivity main = AppDriver.loginByPhone(VipFlow.start());
        MyVipActivity vip = VipFlow.openVipCentre(main);
        AppDriver.tap(vip.findViewById(R.id.linear_wx_pay));

        // WeChat answering "paid" is not enough while the server holds the order unpaid.
        WXApiStandIn.payAnswersPaid = true;
        try {
            AppDriver.tap(vip.findViewById(R.id.tv_confirm));
            AppDriver.until("the order", () -> vip.crgId != null, 5000);
            AppDriver.follow(vip);
            // This toast is the order query's answer while the server still holds the order
            // unpaid.
            AppDriver.until("the order query", () -> "正在处理中,请稍后进入查看".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            WXApiStandIn.payAnswersPaid = false;
        }
        assertFalse(AppDriver.dialog() instanceof ImageDialog);

        // After VipFlow.buyPaid the success image appears, and its confirm finishes the VIP
        // centre.
        VipFlow.buyPaid(vip);
        AppDriver.until("the success image", () -> AppDriver.dialog() instanceof ImageDialog, 5000);
        AppDriver.tap(AppDriver.dialog().findViewById(R.id.tv_sure));
        assertTrue(vip.isFinishing());

        // The paid order made the user a member: the Mine page says so on its next visit.
        AppDriver.tap(main.findViewById(R.id.navigation_works));
        AppDriver.tap(main.findViewById(R.id.navigation_mine));
        AppDriver.settle(1000);
        assertEquals("会员用户", ((TextView) main.findViewById(R.id.tv_user_type)).getText().toString());
    }
}

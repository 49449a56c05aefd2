package com.sollavex.pumpkinpy.vip;

import static com.sollavex.pumpkinpy.vip.VipFlow.card;
import static com.sollavex.pumpkinpy.vip.VipFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.CouponDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The VIP centre's prices, plan pick, coupon block and retention coupon. */
@RunWith(RobolectricTestRunner.class)
public class VipCentreTest {

    @Test
    public void guestSeesPricesUserTakesRetentionCouponAndPicksPlans() throws Exception {
        MainActivity main = VipFlow.start();
        MyVipActivity guestVip = VipFlow.openVipCentre(main);
        assertEquals("游客", text(guestVip, R.id.tv_user_type));
        assertEquals(4, guestVip.vipListAdapter.getItemCount());
        assertEquals("1个月", text(card(guestVip, 0), R.id.tv_one_month));
        assertEquals("限时6.7折", text(card(guestVip, 0), R.id.tv_discount));
        assertEquals("仅16.63元/月", text(card(guestVip, 1), R.id.tv_discount));
        assertEquals("¥19.9", text(guestVip, R.id.tv_totalprice_show));
        assertEquals("用户协议", linkTitle(guestVip, R.id.tv_tips1, 0));
        assertEquals("特权服务协议", linkTitle(guestVip, R.id.tv_tips1, 1));

        // Buying needs an account: the login screen, and back here once signed in.
        AppDriver.tap(guestVip.findViewById(R.id.tv_confirm));
        Activity login = AppDriver.follow(guestVip);
        assertTrue(guestVip.isFinishing());
        MyVipActivity vip = (MyVipActivity) AppDriver.phoneLogin(login);
        assertEquals("普通用户", text(vip, R.id.tv_user_type));
        assertEquals(View.GONE, vip.findViewById(R.id.linear_coupons).getVisibility());

        // Leaving the first time offers the retention coupon; taking it fills the coupon block.
        AppDriver.tap(vip.findViewById(R.id.ll_back));
        AppDriver.until("the retention coupon", () -> AppDriver.dialog() instanceof CouponDialog, 5000);
        Dialog offer = AppDriver.dialog();
        assertEquals("20.00", text(offer.getWindow().getDecorView(), R.id.tv_coupon_money));
        AppDriver.tap(offer.findViewById(R.id.btn_use));
        AppDriver.until("the coupon block", () -> vip.findViewById(R.id.linear_coupons).isShown(), 5000);
        assertEquals("恭喜您，领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("抵扣券", text(vip, R.id.tv_yhqdesp));
        assertEquals("¥20元", text(vip, R.id.tv_coupon_money));

        // The year plan lies over the coupon's threshold (100 yuan): the coupon applies.
        AppDriver.tap(card(vip, 2));
        assertEquals("¥108.0", text(vip, R.id.tv_totalprice_show));
        assertEquals("(优惠20元)", text(vip, R.id.tv_coupon_price));
        AppDriver.tap(vip.findViewById(R.id.img_select_coupon));
        assertEquals("¥128.0", text(vip, R.id.tv_totalprice_show));
        AppDriver.tap(vip.findViewById(R.id.img_select_coupon));
        assertEquals("¥108.0", text(vip, R.id.tv_totalprice_show));

        // The month plan lies under it: no coupon, and it cannot be switched on.
        AppDriver.tap(card(vip, 0));
        assertEquals("¥19.9", text(vip, R.id.tv_totalprice_show));
        AppDriver.tap(vip.findViewById(R.id.img_select_coupon));
        assertEquals("优惠券需要满100.0元才能使用", ShadowToast.getTextOfLatestToast());
        assertEquals("¥19.9", text(vip, R.id.tv_totalprice_show));

        AppDriver.tap(vip.findViewById(R.id.linear_rules));
        assertEquals("开通年度及以上会员可用，领取后7天内有效", text(vip, R.id.tv_rules_detail));
        assertTrue(vip.findViewById(R.id.tv_rules_detail).isShown());

        // With a coupon shown, back leaves the page at once.
        AppDriver.tap(vip.findViewById(R.id.ll_back));
        assertTrue(vip.isFinishing());
    }

    /** Taps the n-th link of a tips line and returns the title of the web page it opens. */
    private static String linkTitle(Activity activity, int id, int n) {
        TextView tips = activity.findViewById(id);
        Spanned text = (Spanned) tips.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[n].onClick(tips);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").contains("/page/"));
        return page.getStringExtra("titleText");
    }
}

package com.sollavex.pumpkinpy.vip;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.sollavex.pumpkinpy.AppDriver;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.TestServer;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.tencent.mm.opensdk.openapi.WXApiStandIn;

/** Steps the VIP, purchase and order tests share, each taken through the app's own screens. */
final class VipFlow {
    private VipFlow() {
    }

    /** The main screen after the start, with the one-time notice closed. */
    static MainActivity start() throws Exception {
        MainActivity main = AppDriver.startToMain();
        Dialog notice = AppDriver.dialog();
        if (notice != null) {
            notice.dismiss();
        }
        return main;
    }

    /** Opens the VIP centre from the Mine page's menu. */
    static MyVipActivity openVipCentre(MainActivity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.navigation_mine));
        AppDriver.tap(main.findViewById(R.id.ll_open_vip_item));
        MyVipActivity vip = (MyVipActivity) AppDriver.follow(main);
        AppDriver.settle(500);
        return vip;
    }

    /** The price card at position i. */
    static View card(MyVipActivity vip, int i) {
        return ((RecyclerView) vip.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static JsonObject order(String crgid) throws Exception {
        return TestServer.start().state("orders").getAsJsonObject(crgid);
    }

    /**
     * Buys the chosen plan with WeChat as paid. Billing is not rebuilt, so only test code makes it
     * paid: the WeChat stand-in answers "paid" and the order's status is written into the server's
     * state before the app asks for it.
     */
    static void buyPaid(MyVipActivity vip) throws Exception {
        String before = vip.crgId;
        WXApiStandIn.payAnswersPaid = true;
        try {
            AppDriver.tap(vip.findViewById(R.id.tv_confirm));
            AppDriver.until("the order", () -> vip.crgId != null && !vip.crgId.equals(before), 5000);
            order(vip.crgId).addProperty("status", "1");
            AppDriver.follow(vip); // WeChat answers through .wxapi.WXPayEntryActivity
        } finally {
            WXApiStandIn.payAnswersPaid = false;
        }
    }
}

/*
 * Link span on the VIP screen that opens the privilege service agreement in the web view screen,
 * reading the agreement URL from a string resource on each tap.
 */
package app.callback;

import android.view.View;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

import app.util.LinkSpan;

public final class PrivacyPolicyClickListener extends LinkSpan {
    public final MyVipActivity activity;

    public PrivacyPolicyClickListener(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        String privacyUrl = activity.getResources().getString(R.string.app_vip_member_url_privacy);
        WebviewActivity.start(activity, privacyUrl, "特权服务协议");
    }
}

/*
 * Link span on the VIP screen that opens the user agreement in the web view screen, choosing the
 * agreement URL by distribution channel.
 */
package app.callback;

import android.view.View;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;

import app.util.AppUtil;
import app.util.LinkSpan;

public final class UserAgreementClickListener extends LinkSpan {
    public final MyVipActivity activity;

    public UserAgreementClickListener(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        String guideUrl = activity.getResources().getString(R.string.app_vip_member_url_guide);
        // Channel 114612 gets its URL from app_vip_member_url_guide4; every other channel uses
        // app_vip_member_url_guide.
        if ("114612".equals(AppUtil.getChannel())) {
            guideUrl = activity.getResources().getString(R.string.app_vip_member_url_guide4);
        }

        WebviewActivity.start(activity, guideUrl, "用户协议");
    }
}

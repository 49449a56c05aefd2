/*
 * Link span on the VIP screen that opens the feedback screen with a plain intent when tapped,
 * passing no extras.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;

import app.util.LinkSpan;

public final class VipFeedbackClickListener extends LinkSpan {
    public final MyVipActivity activity;

    public VipFeedbackClickListener(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        this.activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}

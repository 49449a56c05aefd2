/*
 * Error consumer for the VIP screen that prints the stack trace and dismisses the progress dialog,
 * leaving the activity open for the user.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;

import io.reactivex.functions.Consumer;

public final class VipLoadErrorHandler implements Consumer {
    private final MyVipActivity activity;

    public VipLoadErrorHandler(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
        activity.dismissProgressDialog();
    }
}

/*
 * Error consumer for the VIP screen that prints the stack trace and then closes the activity, so
 * any failure ends the screen.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;

import io.reactivex.functions.Consumer;

public final class VipFinishErrorHandler implements Consumer {
    private final MyVipActivity activity;

    public VipFinishErrorHandler(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
        activity.finish();
    }
}

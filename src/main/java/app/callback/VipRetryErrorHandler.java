package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;

import g4.b_2;

public final class VipRetryErrorHandler implements b_2 {
    private final MyVipActivity activity;

    public VipRetryErrorHandler(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
        // Closes the spinner after a failure; the activity stays open.
        activity.dismissProgressDialog();
    }
}

/*
 * Error handler for the VIP purchase stream: prints the failure's stack trace and closes the
 * activity's progress dialog, leaving the activity open.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import io.reactivex.functions.Consumer;

public final class MyVipErrorConsumer implements Consumer {

    public final MyVipActivity activity;

    public MyVipErrorConsumer(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) throws Exception {

        Throwable error = (Throwable) t;
        error.printStackTrace();
        activity.dismissProgressDialog();
    }
}

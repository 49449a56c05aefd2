/*
 * Error consumer for activity requests that prints the stack trace and then dismisses the
 * activity's progress dialog, so a failed request doesn't leave it showing.
 */
package app.home;

import io.reactivex.functions.Consumer;
import com.sollavex.pumpkinpy.MainActivity;

public final class MainActivityErrorHandler implements Consumer {
    public final MainActivity activity;

    public MainActivityErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        this.activity.dismissProgressDialog();
    }
}

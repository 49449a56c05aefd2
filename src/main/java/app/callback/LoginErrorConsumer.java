/*
 * Error handler for a login stream: prints the failure's stack trace and then closes the
 * activity's progress dialog, without finishing the activity.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.LoginActivity;
import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {

    public final LoginActivity activity;

    public LoginErrorConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object arg) throws Exception {
        Throwable error = (Throwable) arg;
        error.printStackTrace();
        activity.dismissProgressDialog();
    }
}

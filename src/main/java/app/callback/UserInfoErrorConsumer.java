/*
 * Handles an error on a user info request by printing the stack trace and closing the activity's
 * progress dialog.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.UserInfoActivity;

import io.reactivex.functions.Consumer;

public final class UserInfoErrorConsumer implements Consumer<Throwable> {
    public final UserInfoActivity activity;

    public UserInfoErrorConsumer(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        activity.dismissProgressDialog();
    }
}

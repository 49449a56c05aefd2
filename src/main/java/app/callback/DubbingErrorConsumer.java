/*
 * Handles a failed request on the dubbing player screen: it prints the error's stack trace and
 * closes the activity's progress dialog so the spinner does not stay up.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;

public final class DubbingErrorConsumer implements io.reactivex.functions.Consumer {
    public final DubbingPlayerActivity activity;

    public DubbingErrorConsumer(DubbingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
        activity.dismissProgressDialog();
    }
}

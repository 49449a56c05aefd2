package app.home;

import com.sollavex.pumpkinpy.MainActivity;

public final class MainActivityErrorHandler implements g4.b_2 {
    public final MainActivity activity;

    public MainActivityErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
        // Closes the progress dialog so it does not stay open after a failure.
        this.activity.dismissProgressDialog();
    }
}

package app.home;

/**
 * Logs the failure only. No update dialog is shown.
 */
public final class UpdateErrorHandler implements g4.b_2 {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

package app.home;

/**
 * Logs the failure only. The stored device id is unchanged.
 */
public final class DeviceInfoErrorHandler implements g4.b_2 {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

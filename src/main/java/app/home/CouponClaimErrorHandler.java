package app.home;

/**
 * Logs the failure only. There is no user message and no retry.
 */
public final class CouponClaimErrorHandler implements g4.b_2 {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

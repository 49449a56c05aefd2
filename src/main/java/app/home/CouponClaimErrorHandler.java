/*
 * RxJava error consumer that prints the stack trace of the Throwable it receives.
 */
package app.home;

import io.reactivex.functions.Consumer;

public final class CouponClaimErrorHandler implements Consumer {
    @Override
    public void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}

package app.network;

import app.util.AppUtil;

/**
 * Shows a generic service-error toast; the error itself is not logged.
 */
public final class CouponListErrorHandler implements g4.b_2 {
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
        AppUtil.showToast("服务异常，请稍后再试");
    }
}

/*
 * Error hook for getCoupon: shows a generic service-error toast and otherwise ignores the error.
 */
package app.network;

import app.util.AppUtil;

public final class CouponErrorHandler implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
        AppUtil.showToast("服务异常，请稍后再试");
    }
}

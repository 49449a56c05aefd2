package app.network;

import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

/**
 * Used instead of a request when no user id is stored; emits one empty response.
 */
public final class EmptyCouponEmitter implements b4.l<QryCouponResponse> {
    @Override
    public final void a(b4.k_2<QryCouponResponse> observable) throws Exception {
        QryCouponResponse response = new QryCouponResponse();
        ((n4.c_2.a_2) observable).onNext(response);
    }
}

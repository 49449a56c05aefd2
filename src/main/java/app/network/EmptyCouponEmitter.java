/*
 * Source used by getCoupon when no userId is stored: emits one empty QryCouponResponse and calls
 * neither onComplete nor onError.
 */
package app.network;

import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

public final class EmptyCouponEmitter implements io.reactivex.ObservableOnSubscribe<QryCouponResponse> {
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<QryCouponResponse> observable) throws Exception {
        QryCouponResponse response = new QryCouponResponse();
        observable.onNext(response);
    }
}

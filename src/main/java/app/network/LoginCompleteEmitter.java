/*
 * Source used by loginWechat when no userId is stored: completes at once without emitting any
 * result to subscribers.
 */
package app.network;

import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

public final class LoginCompleteEmitter implements io.reactivex.ObservableOnSubscribe<ResultV2<LoginWechatResponse>> {
    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<ResultV2<LoginWechatResponse>> observable) throws Exception {
        observable.onComplete();
    }
}

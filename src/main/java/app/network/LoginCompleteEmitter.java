package app.network;

import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * Used when no user id is stored; completes without emitting any login result.
 */
public final class LoginCompleteEmitter implements b4.l<ResultV2<LoginWechatResponse>> {
    @Override
    public final void a(b4.k_2<ResultV2<LoginWechatResponse>> observable) throws Exception {
        ((n4.c_2.a_2) observable).onComplete();
    }
}

/*
 * First stage of the coupon check: given the reply to an earlier query, it may start a second
 * request for VIP coupons whose result CouponListHandler turns into a dialog. The follow-up runs
 * only when rc is "0", the reply has no model entries and the stored close counter is zero or
 * less.
 */
package app.home;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

import app.network.ApiClient;
import app.util.PrefsUtil;

import java.util.List;
import java.util.Objects;

public final class CouponQueryHandler implements Consumer {
    public final MainActivity activity;
    public final String ctime;
    public final String vipType;

    public CouponQueryHandler(MainActivity activity, String ctime, String vipType) {
        this.activity = activity;
        this.ctime = ctime;
        this.vipType = vipType;
    }

    @Override
    public void accept(Object obj) throws Exception {
        QryCouponResponse result = (QryCouponResponse) obj;
        String rc = result.getRc();
        List<QryCouponResponse.ModelBean> model = result.getModel();
        if ("0".equals(rc) && (model == null || model.size() == 0)) {
            int showCount = PrefsUtil.getInt2(BaseApplication.appContext, "showCouponTimes");
            if (showCount <= 0) {
                MainActivity activity = this.activity;
                int i = MainActivity.currentIndex;
                // Throws NullPointerException before any request is made if the handler was built
                // with a null activity.
                Objects.requireNonNull(activity);
                Observable observable = ApiClient.getInstance().getVipCoupon(this.ctime, this.vipType);
                CouponListHandler onNext = new CouponListHandler(activity);
                CouponClaimErrorHandler onError = new CouponClaimErrorHandler();
                // The error side only prints the stack trace; the returned Disposable is kept on
                // the activity so the activity holds the subscription.
                Disposable consumerObserver = observable.subscribe(onNext, onError);
                activity.couponDisposable = consumerObserver;
            }
        }
    }
}

/*
 * Picks one coupon from a coupon-list reply and asks the activity to show it in a dialog. Nothing
 * happens unless rc is "0" and the list is non-empty.
 */
package app.home;

import io.reactivex.functions.Consumer;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;

import app.util.AppUtil;

import java.util.List;

public final class CouponListHandler implements Consumer {
    public final MainActivity activity;

    public CouponListHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        QryCouponResponse result = (QryCouponResponse) obj;
        String rc = result.getRc();
        List<QryCouponResponse.ModelBean> model = result.getModel();
        if (!"0".equals(rc) || model == null || model.size() <= 0) {
            return;
        }
        // Scans in list order and stops at the first match, so at most one dialog opens; entries
        // whose status is not "1", or whose subtype is neither "1001" nor "1002", are skipped.
        for (QryCouponResponse.ModelBean bean : model) {
            if (!"1".equals(bean.getStatus())) continue;
            String cjsubtype = bean.getCjsubtype();
            if ("1001".equals(cjsubtype)) {
                // Subtype "1001" is offered only to users who are neither VIP nor SVIP; "1002" is
                // offered to everyone.
                if (AppUtil.isVip() || AppUtil.isSvip()) continue;
                MainActivity.showCouponDialog(this.activity, bean.getRmb(), bean.getDesp(), bean.getYhqid(), bean.getCjsubtype());
                return;
            }
            if (!"1002".equals(cjsubtype)) continue;
            MainActivity.showCouponDialog(this.activity, bean.getRmb(), bean.getDesp(), bean.getYhqid(), bean.getCjsubtype());
            return;
        }
    }
}

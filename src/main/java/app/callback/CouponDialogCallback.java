/*
 * Listener for the coupon dialog built in CouponQueryHandler: use and give-up each call
 * MyVipActivity.queryOrderStatus with the stored coupon id and a flag, "1" or "0", and then
 * dismiss the dialog, while close only dismisses it.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.CouponDialog;

public final class CouponDialogCallback implements CouponDialog.CouponDialogListener{
    private final MyVipActivity activity;
    private final String yhqid;
    private final CouponDialog dialog;

    public CouponDialogCallback(MyVipActivity activity, String yhqid, CouponDialog dialog, String cjsubtype) {
        this.activity = activity;
        this.yhqid = yhqid;
        this.dialog = dialog;
    }

    @Override
    public void onUse() {
        MyVipActivity.queryOrderStatus(activity,yhqid,"1");
        dialog.dismiss();
    }

    @Override
    public void onGiveUp() {
        MyVipActivity.queryOrderStatus(activity,yhqid,"0");
        dialog.dismiss();
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }
}

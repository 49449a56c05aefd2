/*
 * Handles the order status query for the VIP screen after hiding the progress dialog. Status "0"
 * asks the user to check later. Status "1" refreshes the user data, posts a sticky close event and
 * leaves by a route chosen from loginSourceType. A failed code or a missing model shows an error
 * toast and passes the code to redirectToLogin.
 */
package app.callback;

import android.content.Intent;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.BaseQueryOrderResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.dialog.ImageDialog;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtil;
import io.reactivex.functions.Consumer;

// 订单查询结果处理
public final class OrderQueryHandler implements Consumer {
    private final MyVipActivity activity;

    public OrderQueryHandler(MyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResultV2 result = (ResultV2) o;
        activity.dismissProgressDialog();
        int rc = result.getRc();
        if (rc == 0 && result.getModel() != null) {
            String orderStatus = ((BaseQueryOrderResponse2) result.getModel()).getStatus();
            // Statuses other than "0" and "1" fall through with no message.
            if ("0".equals(orderStatus)) {
                AppUtil.showToast("正在处理中,请稍后进入查看");
            } else if ("1".equals(orderStatus)) {
                activity.loadUserRich();
                String vipType = activity.payVipType;
                PubEventBus closeEventBus = new PubEventBus("close_home_coupon", 0, "");
                 // Sticky, so EventBus keeps the event, and subscribers that register later still
                 // receive it.
                 EventBus.getDefault().postSticky(closeEventBus);
                 if("1".equals(activity.loginSourceType)){
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }else if ("3".equals(activity.loginSourceType)){

                    activity.finish();//关闭界面即可

                }else{
                    // Any other source value, including null, keeps the activity open and shows
                    // the image dialog, which is kept in activity.imageDialog.
                    activity.imageDialog = new ImageDialog(activity);
                    activity.imageDialog.setOnClickBottomListener(new VipImageDialogListener(activity));
                    activity.imageDialog.show();
                }

            }
        } else {
            AppUtil.showToast("查询失败，请稍后再试");
            // Also reached when rc is 0 but the model is null, so redirectToLogin then receives 0.
            AppUtil.redirectToLogin(activity, rc);
        }
    }
}

package listener;

import android.view.View;

import com.sollavex.pumpkinpy.adapter.ServiceMessageAdapter;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The "确定" button of a "联系人工客服？" message: opens the WeChat customer-service chat named by
 * the message (company id qyid, service url kfurl).
 */
public final class ContactServiceClickListener implements View.OnClickListener {
    public final ServiceMessageAdapter adapter;
    public final String qyid;
    public final String kfurl;

    public ContactServiceClickListener(ServiceMessageAdapter adapter, String qyid, String kfurl) {
        this.adapter = adapter;
        this.qyid = qyid;
        this.kfurl = kfurl;
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(v.getContext(), BaseApplication.wechatAppId);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = qyid;
        req.url = kfurl;
        api.sendReq(req);
    }
}

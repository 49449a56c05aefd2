/*
 * Saves the device id from a device-info reply into preferences under "did". It writes only when
 * rc is 0, the model is present and the id is non-empty, so an empty reply never overwrites a
 * stored id.
 */
package app.home;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.DeviceInfoResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.util.PrefsUtil;

public final class DeviceIdSaver implements Consumer {
    @Override
    public void accept(Object obj) throws Exception {
        ResultV2 result = (ResultV2) obj;
        int rc = result.getRc();
        DeviceInfoResponse model = (DeviceInfoResponse) result.getModel();
        if (rc == 0 && model != null) {
            String did = model.getDid();
            if (!TextUtils.isEmpty(did)) {
                PrefsUtil.putString2(BaseApplication.appContext, "did", did);
            }
        }
    }
}

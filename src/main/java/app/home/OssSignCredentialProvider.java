/*
 * Custom signer for the object-storage SDK that gets each signature from the app's server instead
 * of signing locally, and returns it URL-decoded.
 */
package app.home;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.sollavex.pumpkinpy.bean.v2model.OssSignResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import app.network.ApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class OssSignCredentialProvider extends OSSCustomSignerCredentialProvider {
    @Override
    public String signContent(String str) {
        ResultV2<OssSignResponse> result = ApiClient.getInstance().getOssSign(str);
        // A null reply or null model yields an empty signature.
        String sign = "";
        if (result != null && result.getModel() != null) {
            sign = result.getModel().getSign();
            try {
                sign = URLDecoder.decode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this branch does not run in practice; if it
                // did, the undecoded sign would be returned.
                e.printStackTrace();
            }
        }
        return sign;
    }
}

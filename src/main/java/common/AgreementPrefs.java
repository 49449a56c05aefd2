package common;

import com.sollavex.pumpkinpy.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

/**
 * Hands the user's answer to the privacy agreement to the analytics SDK, between its pre-init and
 * init as that SDK asks: true once it is accepted, false when it is refused a second time.
 * (= UMConfigure.submitPolicyGrantResult)
 */
public final class AgreementPrefs {
    public static void setAgreed(boolean agreed) {
        UMConfigure.submitPolicyGrantResult(BaseApplication.appContext, agreed);
    }
}

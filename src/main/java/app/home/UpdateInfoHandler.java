/*
 * Shows an update dialog when the update-info reply calls for one. The reply needs rc 0, a model,
 * and a non-empty update type, APK URL and description image URL; if any is missing nothing is
 * shown.
 */
package app.home;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;

import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.UpdateInfoResponse;
import com.sollavex.pumpkinpy.dialog.NewUpdateDialog;

import java.util.Objects;

public final class UpdateInfoHandler implements Consumer {
    public final MainActivity activity;

    public UpdateInfoHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ResultV2 result = (ResultV2) obj;
        int rc = result.getRc();
        UpdateInfoResponse model = (UpdateInfoResponse) result.getModel();
        if (rc == 0 && model != null) {
            String uptype = model.getUptype();
            String apkurl = model.getApkurl();
            String despimgurl = model.getDespimgurl();
            if (TextUtils.isEmpty(uptype) ||
                TextUtils.isEmpty(apkurl) ||
                TextUtils.isEmpty(despimgurl)) {
                return;
            }
            MainActivity activity = this.activity;
            int i = MainActivity.currentIndex;
            Objects.requireNonNull(activity);
            NewUpdateDialog dialog = new NewUpdateDialog(activity);
            dialog.title = "立即升级";
            // The dialog gets the update type as its mode and the image URL, while the APK URL
            // goes only to the click listener.
            dialog.mode = uptype;
            dialog.imageUrl = despimgurl;
            dialog.setOnClickBottomListener(
                    new UpdateDialogListener(activity, dialog, apkurl));
            // Type "2" makes the dialog non-cancelable, so back presses and outside taps can't
            // dismiss it; any other type allows both.
            if ("2".equals(uptype)) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }
}

/*
 * Image dialog listener that OrderQueryHandler attaches after order status "1"; it exposes its
 * MyVipActivity as a public final field.
 */
package app.callback;

import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.dialog.ImageDialog;

public final class VipImageDialogListener implements ImageDialog.ImageDialogListener{
    public final MyVipActivity activity;

    public VipImageDialogListener(MyVipActivity activity) {
        this.activity = activity;
    }
}

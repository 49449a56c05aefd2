package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_sensitives: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class SensitiveTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvContent;
    public final TextView tvConfirm;

    public SensitiveTipBinding(LinearLayout rootView, TextView tvContent, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

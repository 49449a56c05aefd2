package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_agreement: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class AgreementDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivClose;
    public final TextView tvContent;
    public final TextView tvSure;

    public AgreementDialogBinding(FrameLayout rootView, ImageView ivClose, TextView tvContent,
            TextView tvSure) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

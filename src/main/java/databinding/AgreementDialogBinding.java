package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_authorization: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class AgreementDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivCheckYes;
    public final TextView tvContent;
    public final TextView tvCancel;

    public AgreementDialogBinding(FrameLayout rootView, ImageView ivCheckYes, TextView tvContent,
            TextView tvCancel) {
        this.rootView = rootView;
        this.ivCheckYes = ivCheckYes;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

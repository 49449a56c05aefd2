package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_phone: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class PhoneDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvClose;
    public final TextView tvCopy;

    public PhoneDialogBinding(FrameLayout rootView, TextView tvClose, TextView tvCopy) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvCopy = tvCopy;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

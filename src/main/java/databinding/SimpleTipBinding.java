package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_submitted: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class SimpleTipBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvConfirm;

    public SimpleTipBinding(FrameLayout rootView, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

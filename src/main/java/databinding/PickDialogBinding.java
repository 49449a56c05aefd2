package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_fragment_album: its root and the views the code reads,
 * in the order the creating code looks them up.
 */
public final class PickDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvAlbum;
    public final TextView tvClose;

    public PickDialogBinding(FrameLayout rootView, TextView tvAlbum, TextView tvClose) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvClose = tvClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

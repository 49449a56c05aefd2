/*
 * Shows a bottom-anchored, full-width dialog with a transparent background and two labels, an
 * album label and a close label. bindEvents wires both to dispatcher objects built with this
 * dialog and a numeric code. createBinding inflates the album layout and checks for both labels
 * before building the PickDialogBinding that the other hooks cast back to. A caller can store an
 * OnAlbumClickListener through the setter.
 */
package app.sensitive;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.callback.ClickDispatcher;
import app.callback.OnClickDispatcher;
import app.examine.BaseStorageFragment;
import androidx.viewbinding.ViewBinding;
import databinding.PickDialogBinding;
import androidx.viewbinding.ViewBindings;
import com.sollavex.pumpkinpy.R;

public class PickDialog extends BaseStorageFragment {
    public static final int DEFAULT_INDEX;
    public OnAlbumClickListener albumClickListener;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置显示在下方
        params.gravity = Gravity.BOTTOM;
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Writes the edited gravity and width back to the window; edits to params alone do not
        // reach it.
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void bindEvents() {
        ((PickDialogBinding) binding).tvAlbum.setOnClickListener(new OnClickDispatcher(this, 4));
        ((PickDialogBinding) binding).tvClose.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public final void setupPresenter() {

    }


    @Override
    public final void initViews() {

    }

    public void setOnAlbumClickListener(OnAlbumClickListener albumClickListener){
        this.albumClickListener = albumClickListener;
    }

    /**
     * Declares no methods, so any object can be handed to setOnAlbumClickListener just by
     * implementing it.
     */
    public interface OnAlbumClickListener {
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_fragment_album, container, false);
        // id tracks the view being looked up, so the exception below names the first missing one,
        // checking tv_album before tv_close.
        int id = R.id.tv_album;
        TextView albumView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_album);
        if (albumView != null) {
            id = R.id.tv_close;
            TextView closeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
            if (closeView != null) {
                // The layout root must be a FrameLayout; any other root throws ClassCastException
                // here.
                return new PickDialogBinding((FrameLayout) view, albumView, closeView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

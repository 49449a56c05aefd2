/*
 * Centered confirmation dialog inflated from the submitted layout. Its confirm button is the only
 * view wired, to OnClickDispatcher with mode 6, and setupPresenter makes it cancelable.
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

import app.callback.OnClickDispatcher;
import androidx.viewbinding.ViewBindings;
import databinding.SimpleTipBinding;
import app.examine.BaseStorageFragment;
import com.sollavex.pumpkinpy.R;

/** 简单文本提示弹窗 */
public class SimpleTipDialog extends BaseStorageFragment {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_fragment_submitted, parent, false);
        // tv_content must be present even though only tv_sure is kept in the binding; missingId
        // names whichever lookup failed.
        int missingId = R.id.tv_content;
        if (ViewBindings.findChildViewById(view, R.id.tv_content) != null) {
            missingId = R.id.tv_sure;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sure);
            if (tvConfirm != null) {
                return new SimpleTipBinding((FrameLayout) view, tvConfirm);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centers the window at full width over a transparent background, matching
        // SensitiveTipDialog.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void initViews() {}

    @Override
    public final void bindEvents() {
        ((SimpleTipBinding) binding).tvConfirm.setOnClickListener(
                new OnClickDispatcher(this, 6));
    }

    @Override
    public final void setupPresenter() {
        // Lets the user cancel the dialog with Back instead of only through the confirm button.
        setCancelable(true);
    }
}

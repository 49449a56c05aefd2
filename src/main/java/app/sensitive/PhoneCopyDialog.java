/*
 * Shows a bottom-anchored, full-width dialog whose single label reads "复制" (copy) followed by a
 * phone number. The number comes from the "phoneNum" argument read in onCreate. When that is null
 * or empty, initViews falls back to the str_phone string resource before writing the label.
 * createBinding builds the typed binding that the other hooks cast back to PhoneDialogBinding.
 * bindEvents hands the two label clicks to dispatcher objects built with this dialog and a numeric
 * code.
 */
package app.sensitive;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sollavex.pumpkinpy.R;
import databinding.PhoneDialogBinding;
import androidx.viewbinding.ViewBindings;

public class PhoneCopyDialog extends BaseStorageFragment {
    public static final int DEFAULT_INDEX;
    public String phoneNum;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void loadData() {
        // The changed gravity and width only take effect once written back with setAttributes. The
        // zero ColorDrawable makes the window background fully transparent, so only the layout's
        // own drawing shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置显示在下方
        params.gravity = Gravity.BOTTOM;
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void bindEvents() {
        ((PhoneDialogBinding) binding).tvCopy.setOnClickListener(new OnClickDispatcher(this, 5));
        ((PhoneDialogBinding) binding).tvClose.setOnClickListener(new ClickDispatcher(this, 3));
    }

    @Override
    public final void setupPresenter() {

    }

    @Override
    public final void initViews() {
        // TextUtils.isEmpty covers both a missing argument (null) and an empty string, so either
        // case uses the resource text.
        if(TextUtils.isEmpty(phoneNum)){
            phoneNum = getString(R.string.str_phone);
        }
        ((PhoneDialogBinding) binding).tvCopy.setText(String.format("复制 %s",phoneNum));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_fragment_phone, container, false);
        // id always names the view being looked up, so the exception below reports the first one
        // missing. If tv_close is present but tv_phone is absent, the message names tv_phone.
        int id = R.id.tv_close;
        TextView closeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
        if (closeView != null) {
            id = R.id.tv_phone;
            TextView copyView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone);
            if (copyView != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                return new PhoneDialogBinding((FrameLayout) view, closeView, copyView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressWarnings({"NullableProblems"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, phoneNum keeps any value assigned directly to the public field.
        if (getArguments() != null) {
            phoneNum = getArguments().getString("phoneNum");
        }
    }
}

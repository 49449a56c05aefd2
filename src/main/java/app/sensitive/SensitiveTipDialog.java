/*
 * Centered warning dialog whose message depends on the "type" argument read in onCreate: "write"
 * for sensitive text, "pic" for a rejected picture, "video" for a rejected video. Any other value
 * leaves the layout's own text. The confirm button's click goes to ClickDispatcher with mode 5.
 */
package app.sensitive;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.callback.ClickDispatcher;
import androidx.viewbinding.ViewBindings;
import databinding.SensitiveTipBinding;
import app.examine.BaseStorageFragment;
import com.sollavex.pumpkinpy.R;

/** 敏感内容警告弹窗 */
public class SensitiveTipDialog extends BaseStorageFragment {

    /**
     * Keeps "write" only when the dialog has no arguments at all. With arguments but no "type"
     * key, getString returns null and no message branch matches.
     */
    public String tipType = "write";

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_sensitive_tip, parent, false);
        // missingId tracks the view being looked up, so the exception names the absent one.
        // tv_title must exist but is not stored in the binding.
        int missingId = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent != null) {
            missingId = R.id.tv_sure;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sure);
            if (tvConfirm != null) {
                missingId = R.id.tv_title;
                if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                    return new SensitiveTipBinding((LinearLayout) view, tvContent, tvConfirm);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Each comparison calls equals on the literal, so a null tipType matches nothing and the
        // text stays unchanged.
        boolean isWriteTip = "write".equals(tipType);
        if (isWriteTip) {
            ((SensitiveTipBinding) binding).tvContent.setText("对不起，文本涉及敏感词内容， 请修改后重试，否则有被封号的风险！");
        } else {
            boolean isPicTip = "pic".equals(tipType);
            if (isPicTip) {
                ((SensitiveTipBinding) binding).tvContent.setText("对不起，您上传的图片违规，请修改后重试，否则有被封号的风险");
            } else {
                boolean isVideoTip = "video".equals(tipType);
                if (isVideoTip) {
                    ((SensitiveTipBinding) binding).tvContent.setText("对不起，您上传的视频违规，请修改后重试，否则有被封号的风险！");
                }
            }
        }
    }

    @Override
    public final void loadData() {
        // Centers the window at full width and replaces its background with a transparent one, so
        // only the layout's shape shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams wmlp = dialogWindow.getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(wmlp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This overwrites the "write" default, and the value is null when the key is absent.
            tipType = getArguments().getString("type");
        }
    }

    @Override
    public final void bindEvents() {
        ((SensitiveTipBinding) binding).tvConfirm.setOnClickListener(
                new ClickDispatcher(this, 5));
    }

    @Override
    public final void setupPresenter() {}
}

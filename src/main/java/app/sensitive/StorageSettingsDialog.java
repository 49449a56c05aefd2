/*
 * newInstance puts the message under the "content" argument, onCreate reads it back into the
 * content field, and initViews shows it in tvContent. setupPresenter turns off cancelling, and
 * bindEvents routes both the close image and the confirm text to this class's onClick. onClick
 * dismisses the dialog before telling the optional OnChoiceListener which of the two was pressed.
 * createBinding checks that the inflated layout holds the close, content, confirm and title views,
 * then builds the AgreementDialogBinding the other methods cast back to.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.examine.BaseStorageFragment;
import androidx.viewbinding.ViewBinding;
import com.sollavex.pumpkinpy.R;
import databinding.AgreementDialogBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Centered, full-width dialog that the user can only leave through its close or go-to-settings view.
 */
public class StorageSettingsDialog extends BaseStorageFragment implements View.OnClickListener{

    public OnChoiceListener choiceListener;
    public String content;

    /**
     * Passing the text through arguments instead of a field lets onCreate read it again when the
     * system recreates the fragment.
     */
    public static StorageSettingsDialog newInstance(String content) {
        StorageSettingsDialog dialogFragment = new StorageSettingsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public final void loadData() {
        //获取dialog的window对象
        Window window = getDialog().getWindow();
        // A dialog without a window skips the layout changes and keeps its default placement and
        // background.
        if(window==null)return;
        //创建并设置布局的LayoutParams对象
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;//设置显示在居中
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);//给dialog设置属性
        window.setBackgroundDrawable(new ColorDrawable(0));//把dialog布局背景设置为透明

    }

    @Override
    public final void bindEvents() {
        ((AgreementDialogBinding) binding).ivClose.setOnClickListener(this);
        ((AgreementDialogBinding) binding).tvSure.setOnClickListener(this);
    }

    @Override
    public final void initViews() {
        ((AgreementDialogBinding) binding).tvContent.setText(content);
    }

    @Override
    public final void setupPresenter() {
        // With cancelling off, back presses and touches outside do not close the dialog.
        setCancelable(false);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Views are matched by identity against the binding fields, so clicks from any other view
        // do nothing.
        if(v == ((AgreementDialogBinding) binding).ivClose){
            // The dialog is dismissed before the callback runs, and with a null listener the click
            // only closes it.
            dismiss();
            if(choiceListener!=null)
                choiceListener.onClose();
        }else if(v == ((AgreementDialogBinding) binding).tvSure){
            dismiss();
            if(choiceListener!=null)
                choiceListener.onGoSettings();
        }
    }

    public void setOnChoiceListener(OnChoiceListener choiceListener){
        this.choiceListener = choiceListener;
    }


    /**
     * Each press of close or confirm produces exactly one of these calls, after the dialog has
     * been dismissed.
     */
    public interface OnChoiceListener{
        void onGoSettings();
        void onClose();
    }

    @Override
    @SuppressWarnings({"NullableProblems"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_fragment_agreement, container, false);
        // id follows the lookup, so the exception names the first missing view in the order
        // iv_close, tv_content, tv_sure, tv_title.
        int id = R.id.iv_close;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (closeView != null) {
            id = R.id.tv_content;
            TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (contentView != null) {
                id = R.id.tv_sure;
                TextView sureView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sure);
                if (sureView != null) {
                    id = R.id.tv_title;
                    // tv_title must exist in the layout even though it is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                        // The layout root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        return new AgreementDialogBinding((FrameLayout) view, closeView, contentView, sureView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * First agreement dialog shown by the splash activity. onCreate loads the agreement text and makes
 * two ranges of it clickable. On accept it follows the same path as the second-chance dialog:
 * dismiss, store isEntry, start UMeng, report the granted policy, start WeChat, send active
 * status. On cancel it does not exit. Instead it dismisses itself and opens an
 * AgreementAgainDialog, which decides between that path and finishing the activity.
 */
package com.sollavex.pumpkinpy.dialog;

import com.umeng.commonsdk.UMConfigure;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.SplashAgreementAgainListener;
import app.callback.SplashAgreementDialogListener;
import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.SplashActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.base.BaseDialog;

public class AgreementDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_sure)
    public TextView tvSure;

    /**
     * Must be a SplashAgreementDialogListener, because onClick casts it to that type. While null,
     * both buttons do nothing.
     */
    public ClickBottomListener clickListener;

    /**
     * Keeps the constructor's context so onCreate can load the agreement string from it.
     */
    public Context context2;

    public AgreementDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context2 = context;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (clickListener != null) {
                    SplashAgreementDialogListener listener = (SplashAgreementDialogListener) clickListener;
                    listener.dialog.dismiss();
                    SplashActivity activity = listener.activity;
                    // On refusal, ask once more before leaving
                    AgreementAgainDialog dialog = new AgreementAgainDialog(activity);
                    // The new dialog gets its own listener holding the activity and the dialog, so
                    // its buttons can dismiss it and finish or continue the activity.
                    dialog.setOnClickBottomListener(new SplashAgreementAgainListener(activity, dialog));
                    // Non-cancelable, so back or an outside tap cannot close it without a choice.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            case R.id.tv_sure:
                if (clickListener != null) {
                    SplashAgreementDialogListener listener = (SplashAgreementDialogListener) clickListener;
                    listener.dialog.dismiss();
                    // Stores the isEntry flag, then initialises UMeng before submitting the
                    // granted result. After that comes WeChat initialisation, and the active
                    // status is sent last.
                    PrefsUtil.putFlag(BaseApplication.appContext, "isEntry");
                    BaseApplication.getInstance().initUmeng();
                    UMConfigure.submitPolicyGrantResult(BaseApplication.appContext, true);
                    BaseApplication.getInstance().initWechat();
                    listener.activity.sendActiveStatus();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        ButterKnife.bind(this);

        //高亮文案内容
        String contentWord = context2.getResources().getString(R.string.agreement_dialog_content);

        //获取SpannableStringBuilder
        SpannableStringBuilder ssbUserProtocol = new SpannableStringBuilder();
        //添加内容
        ssbUserProtocol.append(contentWord);
        //获取点击事件 SpannableString
        AgreementUserAgreementListener userAgreementSpannable = new AgreementUserAgreementListener(this);
        // The spans are attached below at characters 65 to 70 and 72 to 77, since end offsets are
        // exclusive. These offsets depend on the current agreement_dialog_content text and must be
        // updated with it. A string shorter than 78 characters makes setSpan throw.
        AgreementPrivacyListener privacySpannable = new AgreementPrivacyListener(this);
        //添加点击事件
        ssbUserProtocol.setSpan(userAgreementSpannable, 65, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加点击事件
        ssbUserProtocol.setSpan(privacySpannable, 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Required so that taps on the clickable spans reach them.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssbUserProtocol);
    }

    public void setOnClickBottomListener(ClickBottomListener listener) {
        this.clickListener = listener;
    }

    /**
     * Declares no methods. onClick casts the listener to a concrete class to do its work.
     */
    public interface ClickBottomListener {
    }


}

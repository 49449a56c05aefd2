/*
 * Second-chance agreement dialog shown after the first one is refused. onCreate loads the
 * agreement text and makes two ranges of it clickable. On cancel it dismisses, reports a refused
 * policy grant to UMeng, and finishes the splash activity. On accept it dismisses, stores the
 * isEntry flag, starts UMeng, reports the grant, starts WeChat, and sends the activity's active
 * status. Both buttons act only when a listener has been set.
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
import app.util.PrefsUtil;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.base.BaseDialog;

public class AgreementAgainDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_sure)
    public TextView tvSure;

    /**
     * Must be a SplashAgreementAgainListener, because onClick casts it to that type to reach its
     * dialog and activity. Any other implementation causes a ClassCastException. While null, both
     * buttons do nothing.
     */
    public ClickBottomListener clickListener;

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (clickListener != null) {
                    // The listener supplies the dialog to dismiss and the activity to act on.
                    SplashAgreementAgainListener listener = (SplashAgreementAgainListener) clickListener;
                    listener.dialog.dismiss();
                    // The refusal is reported before the activity finishes.
                    UMConfigure.submitPolicyGrantResult(BaseApplication.appContext, false);
                    listener.activity.finish();
                }
                break;
            case R.id.tv_sure:
                if (clickListener != null) {
                    SplashAgreementAgainListener listener = (SplashAgreementAgainListener) clickListener;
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
        setContentView(R.layout.dialog_agreement_again);
        ButterKnife.bind(this);

        //高亮文案内容
        String contentWord = context.getResources().getString(R.string.agreement_dialog_content_again);

        //获取SpannableStringBuilder
        SpannableStringBuilder ssbUserProtocol = new SpannableStringBuilder();
        //添加内容
        ssbUserProtocol.append(contentWord);
        //获取点击事件 SpannableString
        AgreementClickListener agreementClickSpannable = new AgreementClickListener(this);
        // The two spans are attached below at characters 5 to 10 and 12 to 17, since end offsets
        // are exclusive. These offsets are tied to the current agreement_dialog_content_again
        // text. If that text changes, they must move with it, and a string shorter than 18
        // characters makes setSpan throw.
        AgreementAgainPrivacyListener agreementPrivacySpannable = new AgreementAgainPrivacyListener(this);
        //添加点击事件
        ssbUserProtocol.setSpan(agreementClickSpannable, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加点击事件
        ssbUserProtocol.setSpan(agreementPrivacySpannable, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssbUserProtocol);
    }

    public AgreementAgainDialog(Context context) {
        // Shown with the BottomDialog style.
        super(context, R.style.BottomDialog);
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

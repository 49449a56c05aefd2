package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.base.BaseDialog;

/**
 * Dialog with open-SVIP, change-speaker and close buttons. It only reports taps to the listener
 * and never dismisses itself.
 */
public class GoldSpeakerDialog extends BaseDialog {
    public GoldSpeakerDialogListener clickListener;
    @BindView(2131230967)
    public ImageView imgCancel;
    @BindView(2131231382)
    public TextView tvChangeSpeaker;
    @BindView(2131231427)
    public TextView tvMsg;
    @BindView(2131231436)
    public TextView tvOpenSvip;
    @BindView(2131231490)
    public TextView tvTitle;

    /**
     * Protected, so instances come only from this package or subclasses.
     */
    protected GoldSpeakerDialog() {
        super(null);
    }

    public GoldSpeakerDialog(Context context) {
        super(context, 2131755719);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427418);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(null)) {
            // set title
            this.tvTitle.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            // set msg
            this.tvMsg.setText(null);
        }
    }

    @OnClick({2131231436, 2131231382, 2131230967})
    public void onViewClicked(View view) {
        // Each id maps to one listener method; with no listener a tap does nothing.
        switch (view.getId()) {
            case 2131230967:
                if (this.clickListener != null) {
                    this.clickListener.onClose();
                    break;
                }
                break;
            case 2131231382:
                if (this.clickListener != null) {
                    this.clickListener.onChangeSpeaker();
                    break;
                }
                break;
            case 2131231436:
                if (this.clickListener != null) {
                    this.clickListener.onOpenSvip();
                    break;
                }
                break;
        }
    }

    /**
     * Set before the user can tap; the dialog has no other way to act on a click.
     */
    public void setOnClickBottomListener(GoldSpeakerDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface GoldSpeakerDialogListener {
        void onOpenSvip();

        void onChangeSpeaker();

        void onClose();
    }
}

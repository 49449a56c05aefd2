/*
 * Shows a dialog offering an SVIP upgrade or a change of speaker, with a close icon. onCreate
 * inflates the layout and binds the views. Each click reaches onViewClicked and goes to the
 * matching GoldSpeakerDialogListener method. The dialog never dismisses itself, so closing is up
 * to the listener, and with no listener set every click is ignored.
 */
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
import com.sollavex.pumpkinpy.R;

public class GoldSpeakerDialog extends BaseDialog {
    /**
     * Set through setOnClickBottomListener and may stay null.
     */
    public GoldSpeakerDialogListener clickListener;
    @BindView(R.id.img_cancel)
    public ImageView imgCancel;
    @BindView(R.id.tv_change_speaker)
    public TextView tvChangeSpeaker;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.tv_open_svip)
    public TextView tvOpenSvip;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    protected GoldSpeakerDialog() {
        super(null);
    }

    public GoldSpeakerDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gold_speaker);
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

    @OnClick({R.id.tv_open_svip, R.id.tv_change_speaker, R.id.img_cancel})
    public void onViewClicked(View view) {
        // Each case ends in a break whether or not a listener is set, so no click falls through
        // into another callback.
        switch (view.getId()) {
            case R.id.img_cancel:
                if (this.clickListener != null) {
                    this.clickListener.onClose();
                    break;
                }
                break;
            case R.id.tv_change_speaker:
                if (this.clickListener != null) {
                    this.clickListener.onChangeSpeaker();
                    break;
                }
                break;
            case R.id.tv_open_svip:
                if (this.clickListener != null) {
                    this.clickListener.onOpenSvip();
                    break;
                }
                break;
        }
    }

    public void setOnClickBottomListener(GoldSpeakerDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each method receives no view or state, so an implementation must keep its own reference to
     * the dialog if it needs to dismiss it.
     */
    public interface GoldSpeakerDialogListener {
        void onOpenSvip();

        void onChangeSpeaker();

        void onClose();
    }
}

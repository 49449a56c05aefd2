/*
 * Shows a coupon offer with an amount, a type label and three actions: use, give up, or close. The
 * amount, type and closeMode fields are read once in onCreate, so they must be set before the
 * first show. Clicks arrive through onClick and are passed to the matching CouponDialogListener
 * method. The dialog never dismisses itself, so the listener decides whether it closes.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.R;

public class CouponDialog extends BaseDialog {
    public CouponDialogListener clickListener;
    @BindView(R.id.btn_use)
    public Button btnUse;
    @BindView(R.id.img_cancel)
    public ImageView imgCancel;
    @BindView(R.id.ll_coupon_money)
    public LinearLayout llCouponMoney;
    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_type)
    public TextView tvCouponType;
    @BindView(R.id.tv_give_up)
    public TextView tvGiveUp;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    /**
     * 0 shows the close icon and hides the give-up text. Any other value does the reverse; for
     * example, 1 shows give-up and removes the icon.
     */
    public int closeMode = 0;
    public String couponType = "新人会员优享";
    /**
     * Shown as-is in the amount text, with no formatting.
     */
    public String couponMoney = "0";

    public CouponDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @OnClick({R.id.tv_give_up, R.id.btn_use, R.id.img_cancel})
    public void onClick(View view) {
        // With no listener set, every click is ignored.
        switch (view.getId()) {
            case R.id.btn_use:
                if (this.clickListener != null) {
                    this.clickListener.onUse();
                    break;
                }
                break;
            case R.id.img_cancel:
                if (this.clickListener != null) {
                    this.clickListener.onClose();
                    break;
                }
                break;
            case R.id.tv_give_up:
                if (this.clickListener != null) {
                    this.clickListener.onGiveUp();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);

        this.tvCouponMoney.setText(this.couponMoney);
        this.tvCouponType.setText(this.couponType);

        // 关闭方式
        if (closeMode == 0) {
            // INVISIBLE keeps the give-up text's space in the layout, while the icon in the other
            // branch is GONE and frees its space.
            this.tvGiveUp.setVisibility(View.INVISIBLE);
            this.imgCancel.setVisibility(View.VISIBLE);
        } else {
            this.tvGiveUp.setVisibility(View.VISIBLE);
            this.imgCancel.setVisibility(View.GONE);
        }
    }

    public void setOnClickBottomListener(CouponDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CouponDialogListener {
        void onUse();

        void onGiveUp();

        void onClose();
    }
}

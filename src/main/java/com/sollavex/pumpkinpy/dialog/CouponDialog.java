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

/**
 * Coupon dialog. closeMode 0 shows the close icon; any other value shows the give-up text instead.
 */
public class CouponDialog extends BaseDialog {
    public CouponDialogListener clickListener;
    @BindView(2131230833)
    public Button btnUse;
    @BindView(2131230967)
    public ImageView imgCancel;
    @BindView(2131231061)
    public LinearLayout llCouponMoney;
    @BindView(2131231393)
    public TextView tvCouponMoney;
    @BindView(2131231395)
    public TextView tvCouponType;
    @BindView(2131231406)
    public TextView tvGiveUp;
    @BindView(2131231492)
    public TextView tvTop;
    /**
     * Read only in onCreate, like couponType and couponMoney, so set all three before the first
     * show.
     */
    public int closeMode = 0;
    public String couponType = "新人会员优享";
    /**
     * Shown as given; no currency sign or formatting is added.
     */
    public String couponMoney = "0";

    public CouponDialog(Context context) {
        super(context, 2131755719);
    }

    /**
     * Each button calls one listener method. With no listener a click does nothing, and the dialog
     * never dismisses itself.
     */
    @OnClick({2131231406, 2131230833, 2131230967})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131230833:
                if (this.clickListener != null) {
                    this.clickListener.onUse();
                    break;
                }
                break;
            case 2131230967:
                if (this.clickListener != null) {
                    this.clickListener.onClose();
                    break;
                }
                break;
            case 2131231406:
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
        setContentView(2131427409);
        ButterKnife.bind(this);

        this.tvCouponMoney.setText(this.couponMoney);
        this.tvCouponType.setText(this.couponType);

        // 关闭方式
        if (closeMode == 0) {
            // INVISIBLE keeps the hidden give-up text's space, while GONE below drops the icon's.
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

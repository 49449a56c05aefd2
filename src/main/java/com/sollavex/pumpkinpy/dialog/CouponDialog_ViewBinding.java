/*
 * Connects a CouponDialog to its layout when ButterKnife.bind runs in the dialog's onCreate. It
 * first assigns four display views. Then, for each of the give-up, use and cancel views, it
 * assigns the field and installs a listener. Each listener extends DebouncingOnClickListener,
 * which ignores repeated clicks arriving before the first is handled, and forwards the view to
 * CouponDialog.onClick, which tells the three apart by id. A missing id or a view of the wrong
 * type makes the constructor throw.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class CouponDialog_ViewBinding implements Unbinder {
    public CouponDialog_ViewBinding(CouponDialog target, View source) {
        target.tvTop = Utils.castView(Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop'"), R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvCouponMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'"), R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.llCouponMoney =  Utils.castView(Utils.findRequiredView(source, R.id.ll_coupon_money, "field 'llCouponMoney'"), R.id.ll_coupon_money, "field 'llCouponMoney'", LinearLayout.class);
        target.tvCouponType = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);

        // One lookup serves both the field and the listener, so the stored field and the click
        // target are the same view.
        View view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUp' and method 'onClick'");
        target.tvGiveUp = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
        view.setOnClickListener(new GiveUpClickListener(target));

        View view2 = Utils.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'onClick'");
        target.btnUse = Utils.castView(view2, R.id.btn_use, "field 'btnUse'", Button.class);
        view2.setOnClickListener(new UseClickListener(target));

        View view3 = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onClick'");
        target.imgCancel = Utils.castView(view3, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        view3.setOnClickListener(new CancelClickListener(target));
    }

    public static final class GiveUpClickListener extends DebouncingOnClickListener {
        private final CouponDialog dialog;

        /**
         * Called by DebouncingOnClickListener in place of onClick; the view is passed on unchanged.
         */
        @Override
        public final void doClick(View view) {
            this.dialog.onClick(view);
        }

        GiveUpClickListener(CouponDialog dialog) {
            this.dialog = dialog;
        }
    }

    public static final class UseClickListener extends DebouncingOnClickListener {
        private final CouponDialog dialog;

        @Override
        public final void doClick(View view) {
            // Same forwarding as the give-up listener; onClick's switch picks the use branch from
            // the view id.
            this.dialog.onClick(view);
        }

        UseClickListener(CouponDialog dialog1) {
            this.dialog = dialog1;
        }
    }

    public static final class CancelClickListener extends DebouncingOnClickListener {
        private final CouponDialog dialog;

        @Override
        public final void doClick(View view) {
            // Forwards to onClick, whose img_cancel branch calls the listener's onClose.
            this.dialog.onClick(view);
        }

        CancelClickListener(CouponDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Leaves the bound fields and click listeners in place.
     */
    @Override
    public void unbind() {
    }
}

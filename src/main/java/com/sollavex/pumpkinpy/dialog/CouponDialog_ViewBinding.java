package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.DebouncingClickListener;
import binding.ViewFinder;

/**
 * Fills CouponDialog's fields. Only tvGiveUp, btnUse and imgCancel get click listeners; tvTop and
 * llCouponMoney are bound without one.
 */
public class CouponDialog_ViewBinding implements Unbinder {
    public CouponDialog_ViewBinding(CouponDialog target, View source) {
        target.tvTop = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131231492, "field 'tvTop'"), 2131231492, "field 'tvTop'", TextView.class);
        target.tvCouponMoney = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131231393, "field 'tvCouponMoney'"), 2131231393, "field 'tvCouponMoney'", TextView.class);
        target.llCouponMoney =  ViewFinder.castView(ViewFinder.findRequiredView(source, 2131231061, "field 'llCouponMoney'"), 2131231061, "field 'llCouponMoney'", LinearLayout.class);
        target.tvCouponType = ViewFinder.castView(ViewFinder.findRequiredView(source, 2131231395, "field 'tvCouponType'"), 2131231395, "field 'tvCouponType'", TextView.class);

        // This id must match the one in @OnClick on CouponDialog.onClick, or the switch there
        // won't recognise the click.
        View view = ViewFinder.findRequiredView(source, 2131231406, "field 'tvGiveUp' and method 'onClick'");
        target.tvGiveUp = ViewFinder.castView(view, 2131231406, "field 'tvGiveUp'", TextView.class);
        view.setOnClickListener(new GiveUpClickListener(target));

        View view2 = ViewFinder.findRequiredView(source, 2131230833, "field 'btnUse' and method 'onClick'");
        target.btnUse = ViewFinder.castView(view2, 2131230833, "field 'btnUse'", Button.class);
        view2.setOnClickListener(new UseClickListener(target));

        View view3 = ViewFinder.findRequiredView(source, 2131230967, "field 'imgCancel' and method 'onClick'");
        target.imgCancel = ViewFinder.castView(view3, 2131230967, "field 'imgCancel'", ImageView.class);
        view3.setOnClickListener(new CancelClickListener(target));
    }

    /**
     * The three listener classes differ only by name. Each forwards to onClick, which picks the
     * action from the view id.
     */
    public static final class GiveUpClickListener extends DebouncingClickListener {
        private final CouponDialog dialog;

        /**
         * Called by DebouncingClickListener in place of onClick; the view is passed on unchanged.
         */
        @Override
        public final void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        GiveUpClickListener(CouponDialog dialog) {
            this.dialog = dialog;
        }
    }

    public static final class UseClickListener extends DebouncingClickListener {
        private final CouponDialog dialog;

        @Override
        public final void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        UseClickListener(CouponDialog dialog1) {
            this.dialog = dialog1;
        }
    }

    public static final class CancelClickListener extends DebouncingClickListener {
        private final CouponDialog dialog;

        @Override
        public final void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        CancelClickListener(CouponDialog dialog) {
            this.dialog = dialog;
        }
    }

    @Override
    public void unbind() {
    }
}

/*
 * Passes debounced taps on the new-user coupon container to MakeFragment.onClick, the single
 * handler shared by all of the fragment's bound click views.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewUserCouponClickListener extends DebouncingOnClickListener {
    public final MakeFragment target;

    public NewUserCouponClickListener(MakeFragment target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}

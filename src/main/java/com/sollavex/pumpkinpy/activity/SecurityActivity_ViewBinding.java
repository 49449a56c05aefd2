/*
 * Binds SecurityActivity's views by id. It finds each required view, casts it into the matching
 * field and attaches the two click forwarders. ButterKnife's Utils.findRequiredView and castView
 * throw when an id is absent or the view has the wrong type.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;
import butterknife.internal.Utils;

public class SecurityActivity_ViewBinding implements Unbinder {
    public SecurityActivity_ViewBinding(SecurityActivity securityActivity, View view) {
        // The back row is both stored in llBack and given a click listener, so one lookup serves
        // both.
        View backView = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'onClick'");
        securityActivity.llBack = Utils.castView(backView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView.setOnClickListener(new SecurityActivity_ViewBinding$BackClickListener(securityActivity));
        securityActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        securityActivity.tvRightBtn = Utils.castView(Utils.findRequiredView(view, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        // The cancellation row gets no field; only its forwarding click listener is attached.
        Utils.findRequiredView(view, R.id.tv_cancellation, "method 'onClick'").setOnClickListener(new SecurityActivity_ViewBinding$CancellationClickListener(securityActivity));
    }

    /** The views stay bound: nothing is released. */
    @Override
    public void unbind() {
    }
}

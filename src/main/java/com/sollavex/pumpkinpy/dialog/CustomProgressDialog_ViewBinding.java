package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class CustomProgressDialog_ViewBinding implements Unbinder {
    public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View view) {
        target.tvMessage = ViewFinder.castView(ViewFinder.findRequiredView(view, 2131231423, "field 'tvMessage'"), 2131231423, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

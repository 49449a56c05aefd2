package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CustomProgressDialog_ViewBinding implements Unbinder {
    public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View view) {
        target.tvMessage = Utils.castView(Utils.findRequiredView(view, 2131231423, "field 'tvMessage'"), 2131231423, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

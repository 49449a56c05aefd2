package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CircleDialog_ViewBinding implements Unbinder {
    public CircleDialog_ViewBinding(CircleDialog target, View view) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(view, 2131231490, "field 'tvTitle'"), 2131231490, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(view, 2131231195, "field 'progressBar'"), 2131231195, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.castView(Utils.findRequiredView(view, 2131231453, "field 'tvProgress'"), 2131231453, "field 'tvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

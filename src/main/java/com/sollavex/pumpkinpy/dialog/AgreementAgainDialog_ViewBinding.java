/*
 * Binds the second agreement dialog's views. It finds tv_content, tv_cancel and tv_sure in the
 * inflated source, casts each to TextView, and stores them in the dialog's public fields. It then
 * attaches debounced listeners that route both buttons into the dialog's onClick. findRequiredView
 * throws if an id is missing from the layout, and the message names the field.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class AgreementAgainDialog_ViewBinding implements Unbinder {

    public AgreementAgainDialog_ViewBinding(AgreementAgainDialog target, View source) {

        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view.setOnClickListener(new AgreementAgainCancelClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view.setOnClickListener(new AgreementAgainSureClickListener(target));
    }

    /**
     * Empty: the fields and click listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}

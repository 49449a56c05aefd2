/*
 * Binds the first agreement dialog's views. It finds tv_content, tv_cancel and tv_sure, casts them
 * to TextView, and stores them in the public fields. It attaches debounced listeners that send
 * both buttons into the dialog's onClick. A missing id makes findRequiredView throw.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class AgreementDialog_ViewBinding implements Unbinder {

    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {

        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view.setOnClickListener(new AgreementCancelClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view.setOnClickListener(new AgreementSureClickListener(target));
    }

    /**
     * Empty: the bound fields and click listeners stay in place.
     */
    @Override
    public void unbind() {
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import binding.ViewFinder;
import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class AgreementDialog_ViewBinding implements Unbinder {

    /**
     * Both buttons share the dialog's onClick, which branches on view id, so each listener must
     * stay on the view whose id it expects.
     */
    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {

        target.tvContent = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view.setOnClickListener(new AgreementCancelClickListener(target));

        view = ViewFinder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = ViewFinder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view.setOnClickListener(new AgreementSureClickListener(target));
    }

    @Override
    public void unbind() {
    }
}

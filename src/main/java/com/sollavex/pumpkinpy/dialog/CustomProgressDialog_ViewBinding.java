/*
 * Assigns the dialog's single message view when ButterKnife.bind runs in onCreate.
 * findRequiredView throws if the layout lacks tv_message.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class CustomProgressDialog_ViewBinding implements Unbinder {
    public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View view) {
        target.tvMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    /**
     * No cleanup; tvMessage stays set.
     */
    @Override
    public void unbind() {
    }
}

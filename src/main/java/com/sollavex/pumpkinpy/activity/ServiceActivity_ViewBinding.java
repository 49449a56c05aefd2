/*
 * Looks up ServiceActivity's back row, title and QR image and casts each into its field. Unlike
 * the security page binding it attaches no click listeners; ServiceActivity sets its own back
 * listener in onCreate.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;
import butterknife.internal.Utils;

public class ServiceActivity_ViewBinding implements Unbinder {
    public ServiceActivity_ViewBinding(ServiceActivity serviceActivity, View view) {
        serviceActivity.llBack = Utils.castView(Utils.findRequiredView(view, R.id.ll_back, "field 'llBack'"), R.id.ll_back, "field 'llBack'", LinearLayout.class);
        serviceActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        serviceActivity.ivQrCode = Utils.castView(Utils.findRequiredView(view, R.id.iv_qr_code, "field 'ivQrCode'"), R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    }

    /**
     * Nothing is released here; the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}

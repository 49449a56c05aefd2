/*
 * ButterKnife binding that finds the required tv_pro view in a problem row and assigns it to the
 * holder. Binding fails if the layout lacks that view. unbind releases nothing.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sollavex.pumpkinpy.R;

public class ServiceMssageProblemRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ServiceMssageProblemRecycleAdapter$ViewHolder_ViewBinding(ServiceMssageProblemRecycleAdapter.ViewHolder target, View source) {
        target.tv_pro = Utils.castView(Utils.findRequiredView(source, R.id.tv_pro, "field 'tv_pro'"), R.id.tv_pro, "field 'tv_pro'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}

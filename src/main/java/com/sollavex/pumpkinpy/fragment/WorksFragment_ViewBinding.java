/*
 * Binds WorksFragment's four view fields by looking up each id in the given view and casting the
 * result to the field's type; ButterKnife.bind in onCreateView reaches this class. A missing id
 * makes findRequiredView throw, and the string passed with it names the field in that error.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class WorksFragment_ViewBinding implements Unbinder {
    public WorksFragment_ViewBinding(WorksFragment worksFragment, View view) {
        worksFragment.imgNoData = Utils.castView(Utils.findRequiredView(view, R.id.img_no_data, "field 'imgNoData'"), R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        worksFragment.llNoData = Utils.castView(Utils.findRequiredView(view, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        worksFragment.rlvWorks = Utils.castView(Utils.findRequiredView(view, R.id.rlv_works, "field 'rlvWorks'"), R.id.rlv_works, "field 'rlvWorks'", RecyclerView.class);
        worksFragment.refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /** The views stay bound: nothing is released. */
    @Override
    public void unbind() {
    }
}

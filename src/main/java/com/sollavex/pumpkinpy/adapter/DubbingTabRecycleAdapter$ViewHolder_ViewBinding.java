/*
 * Sets the tab holder's tvName from tv_name when ButterKnife.bind runs in
 * DubbingTabRecycleAdapter.ViewHolder's constructor, throwing if that view is missing or not a
 * TextView.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class DubbingTabRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DubbingTabRecycleAdapter$ViewHolder_ViewBinding(
      DubbingTabRecycleAdapter.ViewHolder target, View source) {
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

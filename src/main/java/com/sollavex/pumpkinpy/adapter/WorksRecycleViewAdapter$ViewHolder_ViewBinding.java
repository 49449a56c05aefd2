/*
 * Fills the seven view fields of a works row holder. Each step finds a required view by id, casts
 * it to TextView, LinearLayout or ImageView, and assigns it; binding fails if the layout lacks the
 * view. It runs inside the holder's ButterKnife.bind call, before the holder wires any click
 * listeners. unbind is empty.
 */
package com.sollavex.pumpkinpy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sollavex.pumpkinpy.R;

public class WorksRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WorksRecycleViewAdapter$ViewHolder_ViewBinding(WorksRecycleViewAdapter.ViewHolder target, View source) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpeakerName = Utils.castView(Utils.findRequiredView(source, R.id.tv_speaker_name, "field 'tvSpeakerName'"), R.id.tv_speaker_name, "field 'tvSpeakerName'", TextView.class);
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        // llExport and llMore are the two views that the adapter's holder wires to its click
        // handler. tvTitle, tvSpeakerName and tvTime receive the work's data on bind.
        target.llExport = Utils.castView(Utils.findRequiredView(source, R.id.ll_export, "field 'llExport'"), R.id.ll_export, "field 'llExport'", LinearLayout.class);
        target.imgUpDown = Utils.castView(Utils.findRequiredView(source, R.id.img_up_down, "field 'imgUpDown'"), R.id.img_up_down, "field 'imgUpDown'", ImageView.class);
        target.tvMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llMore = Utils.castView(Utils.findRequiredView(source, R.id.ll_more, "field 'llMore'"), R.id.ll_more, "field 'llMore'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }

}

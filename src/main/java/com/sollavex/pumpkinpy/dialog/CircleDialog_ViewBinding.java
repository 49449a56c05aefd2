/*
 * Fills the three view fields of a CircleDialog from its inflated layout when ButterKnife.bind
 * runs in the dialog's onCreate. findRequiredView and castView throw if an id is absent from the
 * layout or the view has another type.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class CircleDialog_ViewBinding implements Unbinder {
    public CircleDialog_ViewBinding(CircleDialog target, View view) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress_circle, "field 'progressBar'"), R.id.progress_circle, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.castView(Utils.findRequiredView(view, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }

    /**
     * Nothing is released here; the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}

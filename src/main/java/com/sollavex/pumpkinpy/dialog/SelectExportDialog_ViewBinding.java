/*
 * Wires SelectExportDialog's layout to the dialog's fields in ButterKnife style. The constructor
 * finds each of the three views by id inside source, casts it and stores it in the dialog, then
 * attaches one shared debounced click listener. The source view must contain all three ids,
 * because findRequiredView throws when an id is absent.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollavex.pumpkinpy.R;

/**
 * Binds SelectExportDialog's three views; each sends its clicks to the dialog's onClick, which
 * tells them apart by id.
 */
public class SelectExportDialog_ViewBinding implements Unbinder {
    public SelectExportDialog_ViewBinding(final SelectExportDialog target, View source) {
        // One listener instance serves all three views. After a click it ignores further clicks
        // until its posted reset runs on the main thread, so a fast double tap calls onClick once.
        DebouncingOnClickListener toOnClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        // The description text is used only in the exception message, when the id is missing or
        // the view has another type.
        View view = Utils.findRequiredView(source, R.id.linear_export_mp4, "field 'linearExportMp4' and method 'onClick'");
        target.linearExportMp4 = Utils.castView(view, R.id.linear_export_mp4, "field 'linearExportMp4'", LinearLayout.class);
        view.setOnClickListener(toOnClick);
        view = Utils.findRequiredView(source, R.id.linear_export_mp3, "field 'linearExportMp3' and method 'onClick'");
        target.linearExportMp3 = Utils.castView(view, R.id.linear_export_mp3, "field 'linearExportMp3'", LinearLayout.class);
        view.setOnClickListener(toOnClick);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view.setOnClickListener(toOnClick);
    }

    @Override
    public void unbind() {
    }
}

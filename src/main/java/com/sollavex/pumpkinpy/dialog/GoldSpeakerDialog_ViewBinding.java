/*
 * Connects a GoldSpeakerDialog to its layout when ButterKnife.bind runs in the dialog's onCreate.
 * It first assigns the title and message views. Then, for the open-SVIP, change-speaker and cancel
 * views, it stores the field and installs a DebouncingOnClickListener that forwards the view to
 * onViewClicked, where the id selects the listener callback. findRequiredView and castView throw
 * if an id is missing or a view has another type.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class GoldSpeakerDialog_ViewBinding implements Unbinder {
    public GoldSpeakerDialog_ViewBinding(GoldSpeakerDialog target, View source) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'", TextView.class);

        // The lookup description names both the field and onViewClicked, so a failure message
        // points at either use.
        View view = Utils.findRequiredView(source, R.id.tv_open_svip, "field 'tvOpenSvip' and method 'onViewClicked'");
        target.tvOpenSvip = Utils.castView(view, R.id.tv_open_svip, "field 'tvOpenSvip'", TextView.class);
        view.setOnClickListener(new GoldSpeakerDialog_ViewBinding.OpenSvipClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_change_speaker, "field 'tvChangeSpeaker' and method 'onViewClicked'");
        target.tvChangeSpeaker = Utils.castView(view, R.id.tv_change_speaker, "field 'tvChangeSpeaker'", TextView.class);
        view.setOnClickListener(new GoldSpeakerDialog_ViewBinding.ChangeSpeakerClickListener(target));

        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
        target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
        view.setOnClickListener(new GoldSpeakerDialog_ViewBinding.CancelClickListener(target));
    }

    /**
     * Holds the dialog it was built for; doClick runs on the main thread after debouncing and
     * passes the tapped view on unchanged.
     */
    public static final class OpenSvipClickListener extends DebouncingOnClickListener {
        private final GoldSpeakerDialog dialog;

        @Override
        public final void doClick(View view) {
            dialog.onViewClicked(view);
        }

        OpenSvipClickListener(GoldSpeakerDialog dialog) {
            this.dialog = dialog;
        }
    }

    public static final class ChangeSpeakerClickListener extends DebouncingOnClickListener {
        private final GoldSpeakerDialog dialog;

        @Override
        public final void doClick(View view) {
            dialog.onViewClicked(view);
        }

        ChangeSpeakerClickListener(GoldSpeakerDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Shares its name with CouponDialog_ViewBinding's nested listener but is a separate class
     * scoped to this binding.
     */
    public static final class CancelClickListener extends DebouncingOnClickListener {
        private final GoldSpeakerDialog dialog;

        @Override
        public final void doClick(View view) {
            dialog.onViewClicked(view);
        }

        CancelClickListener(GoldSpeakerDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Releases nothing; fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import binding.DebouncingClickListener;
import binding.ViewFinder;

public class ExportDialog_ViewBinding implements Unbinder {
    public ExportDialog_ViewBinding(ExportDialog target, View source) {
        View view = ViewFinder.findRequiredView(source, 2131231111, "field 'llWechat' and method 'onClick'");
        target.llWechat = ViewFinder.castView(view, 2131231111, "field 'llWechat'", LinearLayout.class);
        view.setOnClickListener(new WechatClickListener(target));

        // view is reused for each row; each listener is attached before the next lookup replaces
        // it.
        view = ViewFinder.findRequiredView(source, 2131231047, "field 'llQQ' and method 'onClick'");
        target.llQQ = ViewFinder.castView(view, 2131231047, "field 'llQQ'", LinearLayout.class);
        view.setOnClickListener(new QqClickListener(target));

        view = ViewFinder.findRequiredView(source, 2131231065, "field 'llDownloadPhone' and method 'onClick'");
        target.llDownloadPhone = ViewFinder.castView(view, 2131231065, "field 'llDownloadPhone'", LinearLayout.class);
        view.setOnClickListener(new DownloadPhoneClickListener(target));
    }

    /**
     * The three listener classes only forward the click; they differ by name, not behaviour.
     */
    private static final class WechatClickListener extends DebouncingClickListener {
        private final ExportDialog dialog;

        @Override
        public void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        WechatClickListener(ExportDialog dialog) {
            this.dialog = dialog;
        }
    }

    private static final class QqClickListener extends DebouncingClickListener {
        private final ExportDialog dialog;

        @Override
        public void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        QqClickListener(ExportDialog dialog) {
            this.dialog = dialog;
        }
    }

    private static final class DownloadPhoneClickListener extends DebouncingClickListener {
        private final ExportDialog dialog;

        @Override
        public void onDebouncedClick(View view) {
            this.dialog.onClick(view);
        }

        DownloadPhoneClickListener(ExportDialog dialog) {
            this.dialog = dialog;
        }
    }

    @Override
    public void unbind() {
    }
}

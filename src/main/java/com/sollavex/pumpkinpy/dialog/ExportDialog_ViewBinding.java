/*
 * Connects an ExportDialog to its layout when ButterKnife.bind runs in the dialog's onCreate. For
 * the WeChat, QQ and download rows it looks up each view once, stores it in the matching field and
 * installs a debouncing listener. That listener forwards to ExportDialog.onClick, which picks the
 * row from the view id. A missing id or a view that is not a LinearLayout makes the constructor
 * throw.
 */
package com.sollavex.pumpkinpy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sollavex.pumpkinpy.R;

public class ExportDialog_ViewBinding implements Unbinder {
    public ExportDialog_ViewBinding(ExportDialog target, View source) {
        View view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view.setOnClickListener(new WechatClickListener(target));

        // view is reused for each row. The previous row's listener is already installed, so
        // reassigning the variable does not affect it.
        view = Utils.findRequiredView(source, R.id.ll_QQ, "field 'llQQ' and method 'onClick'");
        target.llQQ = Utils.castView(view, R.id.ll_QQ, "field 'llQQ'", LinearLayout.class);
        view.setOnClickListener(new QqClickListener(target));

        view = Utils.findRequiredView(source, R.id.ll_download_phone, "field 'llDownloadPhone' and method 'onClick'");
        target.llDownloadPhone = Utils.castView(view, R.id.ll_download_phone, "field 'llDownloadPhone'", LinearLayout.class);
        view.setOnClickListener(new DownloadPhoneClickListener(target));
    }

    /**
     * DebouncingOnClickListener calls doClick instead of onClick and ignores repeated taps
     * arriving before the first is handled, so one tap cannot start two exports or permission
     * requests.
     */
    private static final class WechatClickListener extends DebouncingOnClickListener {
        private final ExportDialog dialog;

        @Override
        public void doClick(View view) {
            this.dialog.onClick(view);
        }

        WechatClickListener(ExportDialog dialog) {
            this.dialog = dialog;
        }
    }

    private static final class QqClickListener extends DebouncingOnClickListener {
        private final ExportDialog dialog;

        @Override
        public void doClick(View view) {
            this.dialog.onClick(view);
        }

        QqClickListener(ExportDialog dialog) {
            this.dialog = dialog;
        }
    }

    private static final class DownloadPhoneClickListener extends DebouncingOnClickListener {
        private final ExportDialog dialog;

        @Override
        public void doClick(View view) {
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

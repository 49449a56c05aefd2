/*
 * Copies the text after the label in the bound message to the clipboard when the button is tapped,
 * then toasts whether the copy worked.
 */
package listener;

import android.view.View;

import com.sollavex.pumpkinpy.adapter.ServiceMessageAdapter;
import com.sollavex.pumpkinpy.bean.ServiceMessageBean;

import app.util.AppUtil;

/**
 * The copy button of a message that names the service's WeChat id ("客服微信号：<id>"): copies the
 * id to the clipboard.
 */
public final class CopyMessageClickListener implements View.OnClickListener {
    public static final String LABEL = "客服微信号：";

    public final ServiceMessageAdapter adapter;
    public final ServiceMessageBean bean;

    public CopyMessageClickListener(ServiceMessageAdapter adapter, ServiceMessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String text = bean.getMsgText();
        // A null text counts as text without the label, so both return quietly with no toast.
        int start = text == null ? -1 : text.indexOf(LABEL);
        if (start < 0) {
            return;
        }
        // Everything after the first label, trimmed, is copied; e.g. "客服微信号： abc12 " gives
        // "abc12".
        String wechatId = text.substring(start + LABEL.length()).trim();
        if (AppUtil.copyToClipboard(v.getContext(), wechatId)) {
            AppUtil.showToast("复制成功");
        } else {
            AppUtil.showToast("复制失败");
        }
    }
}

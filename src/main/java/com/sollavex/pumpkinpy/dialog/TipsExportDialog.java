package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.base.BaseDialog;

import app.callbacks.TipsExportHolder;

/**
 * "VIP needed to export" prompt of the works list. Like the other export dialogs it casts its
 * listener to the holder the fragment passes (TipsExportHolder): the sure button opens the VIP
 * page from the fragment's activity, cancel only closes the prompt.
 */
public class TipsExportDialog extends BaseDialog implements View.OnClickListener {
    public TextView tvTitle;
    public TextView tvContent;
    public String title;
    public String content;
    public TipsExportListener listener;

    public TipsExportDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_export);
        tvTitle = findViewById(R.id.tv_tips_export_title);
        tvContent = findViewById(R.id.tv_tips_export_content);
        findViewById(R.id.tv_tips_export_cancel).setOnClickListener(this);
        findViewById(R.id.tv_tips_export_sure).setOnClickListener(this);
        refreshViews();
    }

    @Override
    public final void show() {
        super.show();
        refreshViews();
    }

    public final void refreshViews() {
        tvTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        tvContent.setText(content);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null && view.getId() == R.id.tv_tips_export_sure) {
            TipsExportHolder holder = (TipsExportHolder) listener;
            MyVipActivity.launch(holder.fragment.getActivity(), "我的作品--导出");
        }
    }

    /**
     * Marker; onClick casts the listener to TipsExportHolder.
     */
    public interface TipsExportListener {
    }

    public void setOnClickBottomListener(TipsExportListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a modal circular progress dialog with an optional title and a percentage label. Callers
 * set title and progress, then call show(). onCreate binds the views through ButterKnife. Both
 * onCreate and show push the fields into the views through updateViews, so changes made while the
 * dialog is hidden appear on the next show. setProgress writes to the views directly, so it only
 * works after the first show has created them.
 */
package com.sollavex.pumpkinpy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.R;

public class CircleDialog extends BaseDialog {
    @BindView(R.id.progress_circle)
    public ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public int progress;

    public String title;

    public CircleDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    public final void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
        // A progress of 0 leaves the bar and label as they were, so resetting to zero needs
        // setProgress; for example, 42 becomes bar value 42 and label "42%".
        if (progress != 0) {
            progressBar.setProgress(progress);
            tvProgress.setText(String.valueOf(progress) + "%");
        }
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
        tvProgress.setText(String.valueOf(progress) + "%");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circle);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        updateViews();
    }

    @Override
    public final void show() {
        super.show();
        updateViews();
    }
}

package com.sollavex.pumpkinpy.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseDialog;
import com.sollavex.pumpkinpy.bean.event.EditWorksBean;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.WorksItemHolder;
import app.callbacks.WorksTitleDialogListener;
import app.callbacks.WorksUpdateDialogListener;

/**
 * Bottom panel of a work's "more" button: rename it, edit it again on the make page, or delete it.
 * The works list sets the row's WorksItemHolder as listener before each show, and every action
 * acts on that row, as the export dialogs cast their listeners to their holders.
 */
public class WorksMoreDialog extends BaseDialog implements View.OnClickListener {
    public WorksMoreListener listener;

    public WorksMoreDialog(Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_works_more);
        findViewById(R.id.tv_works_rename).setOnClickListener(this);
        findViewById(R.id.tv_works_edit).setOnClickListener(this);
        findViewById(R.id.tv_works_delete).setOnClickListener(this);
        findViewById(R.id.tv_works_cancel).setOnClickListener(this);

        // Pinned to the bottom at full width, like SelectExportDialog.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        if (listener == null || id == R.id.tv_works_cancel) {
            return;
        }
        WorksItemHolder holder = (WorksItemHolder) listener;
        WorksFragment fragment = holder.fragment;
        WorksModel work = fragment.works.get(holder.position);
        if (id == R.id.tv_works_rename) {
            InputDialog dialog = new InputDialog(fragment.getActivity());
            dialog.title = "重命名";
            dialog.text = work.getWorksName();
            dialog.setOnClickBottomListener(new WorksTitleDialogListener(holder, dialog));
            dialog.show();
        } else if (id == R.id.tv_works_delete) {
            UpdateDialog dialog = new UpdateDialog(fragment.getActivity());
            dialog.title = "提示";
            dialog.message = "确定删除所选作品？";
            dialog.setOnClickBottomListener(new WorksUpdateDialogListener(holder, dialog));
            dialog.show();
        } else if (id == R.id.tv_works_edit) {
            // The make page takes the work's settings (text, speaker, speed, pitch) from the
            // sticky event.
            EventBus.getDefault().postSticky(new EditWorksBean(work.getVoiceText(), work.getHeadPath(),
                    work.getVoiceAuthor(), work.getSpeakerCode(), work.getSpeechRate(), work.getBgName(),
                    work.getBgMusic(), work.getTextVolume(), work.getBgVolume(), work.getTextDelayTime(),
                    work.getBgDelayTime(), TextUtils.isEmpty(work.getPitch()) ? 0f : Float.parseFloat(work.getPitch()),
                    work.getWkid()));
            Activity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                // The first bottom-navigation item is the make page.
                BottomNavigationView navView = ((MainActivity) activity).navView;
                navView.setSelectedItemId(navView.getMenu().getItem(0).getItemId());
            }
        }
    }

    /**
     * Marker; onClick casts the listener to WorksItemHolder.
     */
    public interface WorksMoreListener {
    }

    public void setOnClickBottomListener(WorksMoreListener listener) {
        this.listener = listener;
    }
}

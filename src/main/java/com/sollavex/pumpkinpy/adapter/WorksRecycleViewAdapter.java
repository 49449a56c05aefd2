/*
 * Shows the user's works as rows with title, speaker and creation time, plus an optional footer
 * after the last work. A tap on a row's export or more button copies that work's details into the
 * WorksFragment held as listener, then opens the matching dialog, which reads the chosen work from
 * those fragment fields. The footer appears only while footerPosition equals the list size, and
 * getItemCount and getItemViewType agree on this.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.dialog.SelectExportDialog;
import com.sollavex.pumpkinpy.fragment.WorksFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.callbacks.WorksExportDialogListener;
import app.callbacks.WorksItemHolder;

public final class WorksRecycleViewAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<WorksModel> worksList;
    /**
     * Must be the WorksFragment that owns this list, because onClick casts it to that type; when
     * it is null, the buttons do nothing.
     */
    public OnWorksItemClickListener listener;
    /**
     * Where the "no more" footer row sits, set once the last page is in (-1: none); it shows while
     * it is the end of the list.
     */
    public int footerPosition = -1;
    public static final int TYPE_FOOTER = 1;

    public WorksRecycleViewAdapter(Context context, List<WorksModel> worksList) {
        this.context = context;
        this.worksList = worksList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is a plain anonymous ViewHolder with nothing to bind. Returning here
        // avoids worksList.get, which would be out of range at the footer position.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        WorksModel worksModel = worksList.get(position);
        String worksName = worksModel.getWorksName();
        vh.tvTitle.setText(worksName);
        vh.tvSpeakerName.setText(worksModel.getVoiceAuthor());


        // ctime is read as milliseconds since the epoch and formatted in the device's default time
        // zone; for example, 0 in UTC gives 1970-01-01 00:00:00.
        long ctime = worksModel.getCtime();
        Date date = new Date(ctime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String time = sdf.format(date);
        vh.tvTime.setText(time);

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_works_footer, parent, false);
            // The footer has no views of its own to bind, so an empty anonymous holder wraps it,
            // and it gets no click listener.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_works_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        // With 10 works and footerPosition 10, the count is 11 and position 10 is the footer. If
        // the list grows to 12 while footerPosition stays 10, the count is 12 and no footer shows.
        return worksList.size() + (footerPosition == worksList.size() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return position == worksList.size() ? TYPE_FOOTER : 0;
    }

    /**
     * Shows the footer row after the last of the works, at the given position.
     */
    public final void modifyFooterView(int position) {
        // Only stores the position. The row appears once the owner notifies the RecyclerView of
        // the change.
        footerPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_speaker_name)
        public TextView tvSpeakerName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ll_export)
        public LinearLayout llExport;
        @BindView(R.id.img_up_down)
        public ImageView imgUpDown;
        @BindView(R.id.tv_more)
        public TextView tvMore;
        @BindView(R.id.ll_more)
        public LinearLayout llMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the export and more buttons take clicks; the row itself does not.
            llExport.setOnClickListener(this);
            llMore.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                WorksFragment workFragment = (WorksFragment) listener;
                // Bounds use the fragment's works list, which must match worksList for the
                // position to map to the tapped work. NO_POSITION (-1) is skipped.
                if (position >= 0 && position < workFragment.works.size()) {
                    String wktype = workFragment.works.get(position).getWktype();
                    workFragment.works.get(position).getCrgstatus();
                    workFragment.fileName = workFragment.works.get(position).getWorksName();
                    // The suffix is added only when absent, so repeated taps never stack it: Song
                    // becomes Song_AI深度合成 once.
                    if (!workFragment.fileName.contains("_AI深度合成")) {
                        workFragment.fileName+="_AI深度合成";
                    }
                    workFragment.shareUrl = workFragment.works.get(position).getShareUrl();
                    workFragment.speakerCode = workFragment.works.get(position).getSpeakerCode();
                    workFragment.bgMusicName = workFragment.works.get(position).getBgName();
                    workFragment.downloadUrl = workFragment.works.get(position).getMusicPath();
                    workFragment.workId = workFragment.works.get(position).getWkid();
                    // With no share URL but a known prefix, the link becomes the prefix plus the
                    // work id held in workId. An empty prefix leaves shareUrl empty.
                    if (TextUtils.isEmpty(workFragment.shareUrl) && !TextUtils.isEmpty(workFragment.shareUrlPrefix)){
                        workFragment.shareUrl = workFragment.shareUrlPrefix + workFragment.workId;
                    }
                    workFragment.works.get(position).getVoiceAuthor();
                    workFragment.works.get(position).getHeadPath();
                    workFragment.works.get(position).getTxtnum();
                    // All these fields are set before either dialog opens, because both dialog
                    // listeners read the chosen work from the fragment.
                    workFragment.titleText = workFragment.works.get(position).getExttype();

                    switch (v.getId()) {
                        case R.id.ll_export:
                            SelectExportDialog exportDialog = new SelectExportDialog(workFragment.getActivity());
                            exportDialog.setCancelable(true);
                            exportDialog.setOnClickBottomListener(new WorksExportDialogListener(workFragment,exportDialog));
                            exportDialog.show();
                            break;
                        case R.id.ll_more:
                            // The more dialog is a single instance owned by the fragment. Each tap
                            // replaces its listener with one bound to this work's type and
                            // position.
                            workFragment.moreDialog.setOnClickBottomListener(new WorksItemHolder(workFragment,wktype,position));
                            workFragment.moreDialog.show();
                            break;
                    }

                }

            }
        }
    }

    public interface OnWorksItemClickListener {

    }
}

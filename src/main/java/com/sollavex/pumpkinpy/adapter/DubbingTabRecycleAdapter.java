/*
 * Shows speaker categories as tabs and highlights the one whose index equals selectedIndex. A tab
 * click casts clickListener to DubbingPlayerActivity, moves the highlight on the activity's
 * tabAdapter, and records the index as activity.speakerPosition. It then stops any preview and
 * asks the activity to load that category's speakers. Clicks are ignored while clickListener is
 * null.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;

import java.util.List;

public final class DubbingTabRecycleAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so it must be non-null.
     */
    public List<QryTtsZhuboResponse.TtsZhuboAllListBean> tabs;
    /**
     * Starts at 0, so the first tab is highlighted until a click changes it.
     */
    public int selectedIndex;

    // 由 DubbingPlayerActivity 实现
    public interface OnTabClickListener {
    }

    /**
     * Must be a DubbingPlayerActivity, since onClick casts it.
     */
    public OnTabClickListener clickListener;

    public DubbingTabRecycleAdapter(Context context, List<QryTtsZhuboResponse.TtsZhuboAllListBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dubbing_tab, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        String catname = tabs.get(position).getCatname();

        // 类型
        viewHolder.tvName.setText(catname);
        // Both branches set the background and the text color, so a recycled view drops its old
        // highlight.
        if (selectedIndex == position) {
            viewHolder.tvName.setBackgroundResource(R.drawable.tab_bg_selected);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_FD8115));
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.tab_bg_normal);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            OnTabClickListener listener = clickListener;
            if (listener != null) {
                int position = getAdapterPosition();
                DubbingPlayerActivity activity = (DubbingPlayerActivity) listener;
                // Updates the activity's tabAdapter rather than this adapter, so that field must
                // refer to this adapter for the highlight to move.
                DubbingTabRecycleAdapter tabAdapter = activity.tabAdapter;
                tabAdapter.selectedIndex = position;
                // Rebinds every tab so the previously selected one returns to the normal style.
                tabAdapter.notifyDataSetChanged();
                // 切换分类：停止试听并加载该分类的配音师
                activity.speakerPosition = position;
                // Stops the current preview before the new category's speakers are loaded.
                activity.stopPlayback();
                activity.loadZhuboList(position);
            }
        }
    }
}

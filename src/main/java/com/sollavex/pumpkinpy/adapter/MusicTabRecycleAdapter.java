/*
 * Draws the row of background-music category tabs from tabList and highlights the tab at
 * selectedPosition. A tap casts the listener to OnlineMusicFragment and moves that fragment's
 * tabAdapter selection. It then saves the index in preferences, stops any preview and loads that
 * category's tracks.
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

import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.QryBgMusicResponse;
import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;

import java.util.List;

import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.R;

public final class MusicTabRecycleAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<QryBgMusicResponse.ModelBean> tabList;

    public MusicTabRecycleAdapter(Context context, List<QryBgMusicResponse.ModelBean> tabList) {

        this.context = context;
        this.tabList = tabList;
    }

    @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        String catsubname = tabList.get(position).getCatsubname();
        viewHolder.tvName.setText(catsubname);

        // Background and text color are both set in each branch, so a recycled tab view never
        // keeps the highlight.
        if (selectedPosition == position) {
            viewHolder.tvName.setBackgroundResource(R.drawable.tab_bg_selected);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_FD8115));
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.tab_bg_normal);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_666666));

        }



    }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dubbing_tab, parent, false);

        return new ViewHolder(inflate);

    }

        @Override

        public int getItemCount() {

        return tabList.size();

    }

      /**
       * Starts at 0, so the first tab is highlighted until a tap changes it.
       */
      public int selectedPosition = 0;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        public TextView tvName;


        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override

        public void onClick(View v) {

            // With no listener set, taps are ignored; otherwise it must be the OnlineMusicFragment
            // or the cast below throws.
            if (listener != null) {

                int position = getAdapterPosition();

                OnlineMusicFragment fragment = (OnlineMusicFragment) listener;

                // Drops -1 (NO_POSITION) and any position past the fragment's tabList, the list
                // read here.
                if (position >= 0 && position < fragment.tabList.size()) {

                    MusicTabRecycleAdapter tabAdapter = fragment.tabAdapter;

                    // Selection is set on fragment.tabAdapter and every row is redrawn, so both
                    // the old and the new tab change appearance.
                    tabAdapter.selectedPosition = position;

                    tabAdapter.notifyDataSetChanged();

                    // Stores the raw tab index under the key bgMusicPosition in app-wide
                    // preferences.
                    PrefsUtil.putInt2(BaseApplication.appContext, "bgMusicPosition", position);

                    // The current preview is stopped first, then the tracks for the tapped tab are
                    // loaded by its index.
                    fragment.stopPlaying();

                    fragment.loadBgMusic(position);

                }

            }

        }

    }


    public ItemClickListener listener;

    public interface ItemClickListener {

    }



}

/*
 * Shows local audio files as rows with a name, a size and a play control, and lets a tap either
 * preview a track or pick it. Rows are drawn by playStatus: 1 shows a spinner, 2 a pause icon, and
 * any other value a play icon. Clicks go through the listener, which is cast to
 * LocalMusicFragment. That fragment's musicList, mediaPlayer, playingPosition and adapter are then
 * read and changed directly, so the listener must be that fragment or the cast throws.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollavex.pumpkinpy.bean.event.BgMusicEvent;
import com.sollavex.pumpkinpy.bean.model.LocalMusicModel;
import com.sollavex.pumpkinpy.fragment.makes.LocalMusicFragment;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.sollavex.pumpkinpy.R;

public final class LocalMusicRecycleViewAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<LocalMusicModel> musicList;

    public LocalMusicRecycleViewAdapter(Context context, List<LocalMusicModel> musicList) {

        this.context = context;
        this.musicList = musicList;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        LocalMusicModel model = musicList.get(position);

        viewHolder.tvName.setText(model.getMusicName());

        viewHolder.tvTime.setText("大小：" + model.getMusicSize());

        // Each branch sets both imgPlay and progressBar, so a recycled row never keeps the last
        // item's state.
        if (model.getPlayStatus() == 1) {

            viewHolder.imgPlay.setVisibility(View.GONE);

            viewHolder.progressBar.setVisibility(View.VISIBLE);

        } else if (model.getPlayStatus() == 2) {

            viewHolder.imgPlay.setVisibility(View.VISIBLE);

            viewHolder.progressBar.setVisibility(View.GONE);

            viewHolder.imgPlay.setImageResource(R.drawable.ic_pause);

        } else {

            viewHolder.imgPlay.setVisibility(View.VISIBLE);

            viewHolder.progressBar.setVisibility(View.GONE);

            viewHolder.imgPlay.setImageResource(R.drawable.ic_play);

        }


    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the root's layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_bgmusic, parent, false);

        return new ViewHolder(inflate);

    }

    @Override

    public int getItemCount() {

        return musicList.size();

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_show)
        public LinearLayout llShow;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.img_play)
        public ImageView imgPlay;
        @BindView(R.id.ll_play)
        public LinearLayout llPlay;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;


        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            // The row and its play area share onClick, which tells them apart by view id.
            itemView.setOnClickListener(this);

            llPlay.setOnClickListener(this);

        }

        @Override

        public void onClick(View v) {

            if (listener != null) {

                int position = getAdapterPosition();

                LocalMusicFragment fragment = (LocalMusicFragment) listener;

                // The position can be -1 (NO_POSITION) while the row is being removed, and this
                // check drops it. It is checked against the fragment's musicList, the list that is
                // read and changed below, not this adapter's list.
                if (position < fragment.musicList.size() && position >= 0) {

                    String musicName = ((LocalMusicModel) fragment.musicList.get(position)).getMusicName();

                    String musicPath = ((LocalMusicModel) fragment.musicList.get(position)).getMusicPath();

                    // The play button previews the track; a click anywhere else picks it as background music
                    if (v.getId() != R.id.ll_play) {

                        BgMusicEvent event = new BgMusicEvent(musicName, "", 999999, musicPath);

                        // postSticky keeps this event as the latest of its type in EventBus, so a
                        // subscriber that registers later still receives the chosen track.
                        EventBus.getDefault().postSticky(event);

                    } else {

                        int playStatus = ((LocalMusicModel) fragment.musicList.get(position)).getPlayStatus();

                        fragment.playingPosition = position;

                        // A row whose status is not 0 is stopped through the fragment; a row at 0
                        // starts loading.
                        if (playStatus != 0) {

                            fragment.stopPlaying();

                        } else {

                            // Leaves the tapped row as the only one at 1: with three rows and row
                            // 1 tapped, statuses become 0, 1, 0 and only row 1 shows the spinner.
                            for (int i = 0; i < fragment.musicList.size(); i++) {

                                if (i == position) {

                                    ((LocalMusicModel) fragment.musicList.get(i)).setPlayStatus(1);

                                } else {

                                    ((LocalMusicModel) fragment.musicList.get(i)).setPlayStatus(0);

                                }

                            }

                            try {

                                fragment.mediaPlayer.reset();

                                fragment.mediaPlayer.setDataSource(musicPath);

                                // prepareAsync returns at once, and nothing here moves the row
                                // past 1; it stays at 1 until other code changes it.
                                fragment.mediaPlayer.prepareAsync();

                            } catch (IOException e) {

                                // If setDataSource fails with IOException, the tapped row goes
                                // back to 0 and shows the play icon again.
                                e.printStackTrace();

                                ((LocalMusicModel) fragment.musicList.get(position)).setPlayStatus(0);

                            }

                        }

                        // Redraws every row, because the loop above can change any row's status.
                        fragment.adapter.notifyDataSetChanged();

                    }

                }

            }

        }

    }


    /**
     * onClick casts this to LocalMusicFragment without checking.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {

    }

}

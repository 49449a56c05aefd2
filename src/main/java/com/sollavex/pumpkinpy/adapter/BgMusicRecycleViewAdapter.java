/*
 * Lists background music tracks with a name, an mm:ss duration and a play-state icon, and turns
 * taps into actions on OnlineMusicFragment. A row tap posts a sticky BgMusicEvent naming the
 * chosen track. A tap on the play button either stops the current preview or marks that row as
 * loading and points the fragment's MediaPlayer at the track URL. Each bean's playStatus is the
 * state shared by the click handler, which sets it, and onBindViewHolder, which draws it.
 * notifyDataSetChanged redraws the list after each change.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.bean.event.BgMusicEvent;
import com.sollavex.pumpkinpy.bean.v2model.QryBgMusicResponse;
import com.sollavex.pumpkinpy.fragment.makes.OnlineMusicFragment;
import com.sollavex.pumpkinpy.service.MediaService;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BgMusicRecycleViewAdapter extends RecyclerView.Adapter {
    public List<QryBgMusicResponse.ModelBean.BgmusicListBean> items;
    public ItemClickListener listener;
    public Context context;

    public BgMusicRecycleViewAdapter(Context context, List<QryBgMusicResponse.ModelBean.BgmusicListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_bgmusic, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        QryBgMusicResponse.ModelBean.BgmusicListBean tmp = items.get(position);
        h.tvName.setText(tmp.getBgname());

        // getBgtimelen is treated as milliseconds, and minute first holds whole seconds before the
        // split. For example, 125000 gives 125 s, then sec 5 and minute 2, shown as 02:05.
        // Durations of 100 minutes or more print three minute digits.
        int minute = tmp.getBgtimelen() / 1000;
        int sec = minute % 60;
        minute = minute / 60;
        String S_minute;
        String S_sec;
        StringBuilder time = new StringBuilder();
        if (minute < 10) {
            S_minute = "0" + minute;
            time.append(S_minute);
        } else {
            S_minute = minute + "";
            time.append(S_minute);
        }
        time.append(":");
        if (sec < 10) {
            S_sec = "0" + sec;
            time.append(S_sec);
        } else {
            S_sec = sec + "";
            time.append(S_sec);
        }

        h.tvTime.setText("时长：" + time);


        // Every branch sets both views, since a recycled holder keeps the previous row's
        // visibility. Only 1 shows the spinner, 2 shows the start icon, and 0 or any other value
        // shows the stop icon.
        if (tmp.getPlayStatus() == 1) {//正在加载
            h.imgPlay.setVisibility(View.GONE);
            h.progressBar.setVisibility(View.VISIBLE);
        } else if (tmp.getPlayStatus() == 2) {
            h.imgPlay.setVisibility(View.VISIBLE);
            h.progressBar.setVisibility(View.GONE);
            h.imgPlay.setImageResource(R.mipmap.wl_icon_mask_start);
        } else {//暂停
            h.imgPlay.setVisibility(View.VISIBLE);
            h.progressBar.setVisibility(View.GONE);
            h.imgPlay.setImageResource(R.mipmap.wl_icon_mask_stop);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * As an inner class, the holder reaches the adapter's listener through
     * BgMusicRecycleViewAdapter.this; both the whole row and llPlay report to its onClick.
     */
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
            // Binding must come first, or llPlay is still null when the listener is set on it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            llPlay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ItemClickListener listener = BgMusicRecycleViewAdapter.this.listener;
            if (listener != null) {
                int position = getAdapterPosition();
                // Any ItemClickListener other than OnlineMusicFragment throws ClassCastException
                // here. The bounds check uses fragment.bgMusicList and also rejects -1 while no
                // adapter position is known.
                OnlineMusicFragment fragment = (OnlineMusicFragment) listener;
                if (position >= 0 && position < fragment.bgMusicList.size()) {
                    // Both the row and the play button share this listener, so the view id tells
                    // them apart.
                    if (v.getId() != R.id.ll_play) {
                        // 点击条目：选用该背景音乐
                        String bgname = ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(position))
                                .getBgname();
                        String bgmusicurl = ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(position))
                                .getBgmusicurl();
                        BgMusicEvent event = new BgMusicEvent(bgname, bgmusicurl, 0, "");
                        // Sticky posting keeps the latest event so that subscribers registering
                        // later still receive it.
                        EventBus.getDefault().postSticky(event);
                    } else {
                        // 点击播放按钮：试听或停止
                        int playStatus = ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(position))
                                .getPlayStatus();
                        // playPosition is recorded before either branch. Any status other than 0
                        // counts as active, so the tap stops playback instead of starting it.
                        fragment.playPosition = position;
                        if (playStatus != 0) {
                            fragment.stopPlaying();
                        } else {
                            // Exactly one row ends in status 1 and all others in 0; for example,
                            // three tracks with position 1 tapped become 0, 1, 0.
                            for (int i = 0; i < fragment.bgMusicList.size(); i++) {
                                if (i == position) {
                                    ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(i)).setPlayStatus(1);
                                } else {
                                    ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(i)).setPlayStatus(0);
                                }
                            }
                            String bgmusicurl = ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(position))
                                    .getBgmusicurl();
                            Intent intent = new Intent(fragment.getActivity(), MediaService.class);
                            intent.setAction("com.yz.studio.booknotify.CLOSE");
                            fragment.getActivity().startService(intent);
                            try {
                                // The player is created lazily on the first preview. reset returns
                                // it to the idle state, the only state where setDataSource is
                                // allowed, so switching tracks works. prepareAsync returns at once
                                // while preparation continues in the background.
                                if (fragment.mediaPlayer == null) {
                                    fragment.initMediaPlayer();
                                }
                                fragment.mediaPlayer.reset();
                                fragment.mediaPlayer.setDataSource(bgmusicurl);
                                fragment.mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                // If the source cannot be set, the row falls back to 0 so it does
                                // not stay in the loading state.
                                e.printStackTrace();
                                ((QryBgMusicResponse.ModelBean.BgmusicListBean) fragment.bgMusicList.get(position)).setPlayStatus(0);
                            }
                        }
                        // This runs after both stop and start, redrawing every row so the status
                        // changes show.
                        fragment.bgMusicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public interface ItemClickListener {
    }
}

/*
 * Fills a list of speaker rows from speakers, showing each speaker's avatar, name, description,
 * play state and badges. Play state comes from the bean's integer status: 1 shows a spinner, 2 a
 * pause icon, and anything else a play icon. The ViewHolder sends row, ll_play and
 * tv_emotion_select clicks to one handler, which casts clickListener to DubbingPlayerActivity and
 * works directly on that activity's playList, playingIndex, mediaPlayer, playerAdapter and
 * speakerPosition. A play click marks one row as loading and starts async preparation of the
 * speaker's sample URL. A row click returns the speaker's fields as result 101 and closes the
 * activity.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.DubbingPlayerActivity;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.service.MediaService;

import java.io.IOException;
import java.util.List;

/**
 * Renders the speakers of one category. Clicks read activity.playList instead of speakers, so
 * both lists must hold the same items at the same positions.
 */
public final class DubbingPlayerRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and as the Glide request context.
     */
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up after a notify call; it
     * must be non-null once the adapter is attached.
     */
    public List<QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean> speakers;

    // 由 DubbingPlayerActivity 实现
    public interface OnSpeakerClickListener {
    }

    /**
     * Typed as the empty interface but cast to DubbingPlayerActivity on every click, so only that
     * activity may be assigned; while null, all clicks are ignored.
     */
    public OnSpeakerClickListener clickListener;

    public DubbingPlayerRecycleViewAdapter(Context context, List<QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean> speakers) {
        this.context = context;
        this.speakers = speakers;
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dubbing_player, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The avatar below is circle-cropped, with default_avatar shown while loading and when the
        // load fails.
        QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean bean = speakers.get(position);

        // 头像
        Glide.with(context)
                .load(bean.getZbcover())
                .centerCrop()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.imgHead);

        // 名称
        viewHolder.tvName.setText(bean.getSpeakername());
        // 简介
        viewHolder.tvIntroduce.setText(bean.getZbdesp());
        // 播放状态
        // 加载中
        if (bean.getPlayStatus() == 1) {
            // Each branch sets both the icon's and the spinner's visibility, so a recycled holder
            // never keeps the previous row's state.
            viewHolder.imgPlay.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.tvPlayText.setText("试听");
        }
        // 正在播放
        else if (bean.getPlayStatus() == 2) {
            viewHolder.imgPlay.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.imgPlay.setImageResource(R.drawable.ic_pause);
            viewHolder.tvPlayText.setText("暂停");
        }
        // 未播放
        else {
            // Reached for status 0 and any other value that is neither 1 nor 2.
            viewHolder.imgPlay.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.imgPlay.setImageResource(R.drawable.ic_play);
            viewHolder.tvPlayText.setText("试听");
        }
        // 金牌配音师
        if ("1".equals(bean.getFeature())) {
            // Comparing against the literal keeps a null flag from throwing; null, like any value
            // other than "1", hides the badge.
            viewHolder.imgGoldMedal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgGoldMedal.setVisibility(View.GONE);
        }
        // 可调情感
        if ("1".equals(bean.getIsemotion())) {
            viewHolder.tvEmotionSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvEmotionSelect.setVisibility(View.GONE);
        }
        // 热门配音师
        if ("1".equals(bean.getHot())) {
            // Hot and new-speaker badges read the same field, so at most one shows: for example,
            // hot "2" hides imgHot and shows imgNewSpeaker.
            viewHolder.imgHot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgHot.setVisibility(View.GONE);
        }
        // 新手配音师
        if ("2".equals(bean.getHot())) {
            viewHolder.imgNewSpeaker.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgNewSpeaker.setVisibility(View.GONE);
        }
    }

    /**
     * Inner, not static, so it can read the enclosing adapter's clickListener when clicked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These fields are null until ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.img_head)
        public ImageView imgHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_introduce)
        public TextView tvIntroduce;
        @BindView(R.id.img_play)
        public ImageView imgPlay;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.ll_play)
        public LinearLayout llPlay;
        @BindView(R.id.tv_play_text)
        public TextView tvPlayText;
        @BindView(R.id.tv_emotion_select)
        public TextView tvEmotionSelect;
        @BindView(R.id.img_gold_medal)
        public ImageView imgGoldMedal;
        @BindView(R.id.img_new_speaker)
        public ImageView imgNewSpeaker;
        @BindView(R.id.img_hot)
        public ImageView imgHot;

        public ViewHolder(View view) {
            super(view);
            // Must run before the listeners below, which use llPlay and tvEmotionSelect.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            llPlay.setOnClickListener(this);
            // Giving tvEmotionSelect a listener makes it take its own taps, so they reach onClick
            // with its id and are ignored instead of selecting the row.
            tvEmotionSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            OnSpeakerClickListener listener = clickListener;
            if (listener != null) {
                // getAdapterPosition can be -1 while the list is changing. The bounds check
                // against activity.playList drops such clicks.
                int position = getAdapterPosition();
                // Throws ClassCastException if the listener is any other implementation.
                DubbingPlayerActivity activity = (DubbingPlayerActivity) listener;
                if (position >= 0 && position < activity.playList.size()) {
                    QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean bean =
                            (QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean) activity.playList.get(position);
                    // Only zbMusicUrl is used by the play branch; the rest feed the result intent.
                    String speakerName = bean.getSpeakername();
                    String speakerHead = bean.getZbcover();
                    String speakerCode = bean.getSpeakercode();
                    String speakerDesc = bean.getZbdesp();
                    String speakerZbid = bean.getZbid();
                    String emotion = bean.getEmotion();
                    String pause = bean.getPause();
                    String ispitch = bean.getIspitch();
                    String feature = bean.getFeature();
                    String isemotion = bean.getIsemotion();
                    String zbMusicUrl = bean.getZbmusicurl();
                    String speed = bean.getSpeed();
                    String pitch = bean.getPitch();
                    // ll_play toggles preview, tv_emotion_select does nothing, and any other id
                    // (the row itself) selects the speaker.
                    int id = v.getId();
                    if (id == R.id.ll_play) {
                        // 试听：正在加载或播放时停止，否则开始播放该配音师
                        int playStatus = bean.getPlayStatus();
                        // playingIndex is recorded whether this click stops or starts playback.
                        activity.playingIndex = position;
                        // Both 1 (loading) and 2 (playing) count as active.
                        if (playStatus != 0) {
                            activity.stopPlayback();
                        } else {
                            // Leaves exactly one row loading: for a playList of 3 and position 1,
                            // the statuses become 0, 1, 0.
                            for (int i = 0; i < activity.playList.size(); i++) {
                                if (i == position) {
                                    ((QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean) activity.playList.get(i))
                                            .setPlayStatus(1);
                                } else {
                                    ((QryTtsZhuboResponse.TtsZhuboAllListBean.ZhuboListBean) activity.playList.get(i))
                                            .setPlayStatus(0);
                                }
                            }
                            // 关闭后台播放服务
                            Intent intent = new Intent(activity, MediaService.class);
                            intent.setAction("com.yz.studio.booknotify.CLOSE");
                            activity.startService(intent);
                            try {
                                // The player is created lazily on first use.
                                if (activity.mediaPlayer == null) {
                                    activity.initMediaPlayer();
                                }
                                // setDataSource is only allowed on an idle MediaPlayer, so reset
                                // must come first on a player that has played before.
                                activity.mediaPlayer.reset();
                                activity.mediaPlayer.setDataSource(zbMusicUrl);
                                // Returns immediately while preparation runs in the background,
                                // and the row keeps showing its spinner meanwhile.
                                activity.mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                // On IOException the row goes back to status 0 and nothing is played.
                                e.printStackTrace();
                                bean.setPlayStatus(0);
                            }
                        }
                        // Rebinds every row because the loop may have changed any row's status.
                        activity.playerAdapter.notifyDataSetChanged();
                    } else if (id != R.id.tv_emotion_select) {
                        // 选中配音师并返回
                        Intent intent = new Intent();
                        intent.putExtra("speakerName", speakerName);
                        intent.putExtra("speakerHead", speakerHead);
                        intent.putExtra("speakerCode", speakerCode);
                        // The category index the activity last recorded, which the tab adapter
                        // sets on each tab click.
                        intent.putExtra("speakerPosition", activity.speakerPosition);
                        intent.putExtra("speakerDesc", speakerDesc);
                        intent.putExtra("speakerZbid", speakerZbid);
                        intent.putExtra("pause", pause);
                        intent.putExtra("ispitch", ispitch);
                        intent.putExtra("emotion", emotion);
                        intent.putExtra("feature", feature);
                        intent.putExtra("isemotion", isemotion);
                        // Fixed defaults sent for every speaker, independent of the speaker's own
                        // emotion value.
                        intent.putExtra("emotionCode", "newscast");
                        intent.putExtra("emotionTitle", "默认");
                        intent.putExtra("zbMusicUrl", zbMusicUrl);
                        intent.putExtra("speed", speed);
                        intent.putExtra("pitch", pitch);
                        // The caller receives result code 101 with these extras once this activity
                        // finishes.
                        activity.setResult(101, intent);
                        activity.finish();
                    }
                }
            }
        }
    }
}

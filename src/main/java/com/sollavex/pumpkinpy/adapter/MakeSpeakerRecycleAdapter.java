/*
 * Shows selectable voice speakers as rows drawn from speakerList, each with a round avatar, a name
 * and a play overlay. Selection is drawn from isSelect. Preview state is drawn from playStatus: 1
 * shows a spinner, 2 a playing icon, and any other value a play icon with the overlay hidden. Taps
 * on a row's speaker area go to the listener with the row's position; this adapter changes no item
 * state itself.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sollavex.pumpkinpy.bean.v2model.QryTtsZhuboResponse;
import com.sollavex.pumpkinpy.fragment.MakeFragment;

import java.util.List;
import com.sollavex.pumpkinpy.R;

public final class MakeSpeakerRecycleAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<QryTtsZhuboResponse.DefaultTtszhuboListBean> speakerList;

    public MakeSpeakerRecycleAdapter(Context context, List<QryTtsZhuboResponse.DefaultTtszhuboListBean> speakerList) {

        this.context = context;
        this.speakerList = speakerList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        QryTtsZhuboResponse.DefaultTtszhuboListBean bean = speakerList.get(position);


        // The avatar URL is loaded with default_avatar as both placeholder and error image and cut
        // to a circle. RESOURCE disk caching stores the transformed image, so later binds skip the
        // decoding.
        Glide.with(context).load(bean.getZbcover()).centerCrop()
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imgHead);

        viewHolder.tvName.setText(bean.getSpeakername());

        // Both select marks and the name color are set in each branch, so recycled rows don't keep
        // a previous selection.
        if (bean.isSelect()) {
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
            viewHolder.imgSelect2.setVisibility(View.VISIBLE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_selected));
        } else {
            viewHolder.imgSelect.setVisibility(View.GONE);
            viewHolder.imgSelect2.setVisibility(View.GONE);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.text_333333));
        }

        // Each of the three branches sets all four of imgPlay, progressBar, llPlay and imgBlackBg,
        // so a recycled row is fully reset.
        if (bean.getPlayStatus() == 1) {
            viewHolder.imgPlay.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);

            viewHolder.llPlay.setVisibility(View.VISIBLE);
            viewHolder.imgBlackBg.setVisibility(View.VISIBLE);

        } else if (bean.getPlayStatus() == 2) {
            viewHolder.imgPlay.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            // Loading the icon through Glide also replaces any earlier request on imgPlay left
            // from the row's previous item.
            Glide.with(context).load(R.drawable.ic_speaker_playing).into(viewHolder.imgPlay);


            viewHolder.llPlay.setVisibility(View.VISIBLE);
            viewHolder.imgBlackBg.setVisibility(View.VISIBLE);

        } else {
            viewHolder.imgPlay.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.ic_speaker_play).into(viewHolder.imgPlay);

            // For any status other than 1 and 2, the whole play overlay is hidden and only the
            // avatar shows.
            viewHolder.llPlay.setVisibility(View.GONE);
            viewHolder.imgBlackBg.setVisibility(View.GONE);

        }

    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_make_speaker, parent, false);

        return new ViewHolder(inflate);

    }

    @Override

    public int getItemCount() {

        return speakerList.size();

    }

    /**
     * Only llSpeaker is a click target; the play views have no listener of their own.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_select)
        public ImageView imgSelect;

        @BindView(R.id.img_head)
        public ImageView imgHead;

        @BindView(R.id.img_black_bg)
        public ImageView imgBlackBg;

        @BindView(R.id.img_select2)
        public ImageView imgSelect2;

        @BindView(R.id.img_play)
        public ImageView imgPlay;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        @BindView(R.id.ll_play)
        public LinearLayout llPlay;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.ll_speaker)
        public LinearLayout llSpeaker;


        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            llSpeaker.setOnClickListener(this);
        }

        @Override

        public void onClick(View v) {

            // With no listener set, taps are ignored.
            if (listener != null) {

                // The position may be -1 (RecyclerView.NO_POSITION) while the row is being
                // removed. It is passed on unchecked, so the listener must range-check it before
                // indexing speakerList.
                int position = getAdapterPosition();

                listener.onSpeakerClicked(v, position);

            }

        }

    }

    public ItemClickListener listener;

    public interface ItemClickListener {
        /**
         * v is the tapped llSpeaker view and position the holder's adapter position, possibly -1.
         */
        void onSpeakerClicked(View v, int position);

    }

}

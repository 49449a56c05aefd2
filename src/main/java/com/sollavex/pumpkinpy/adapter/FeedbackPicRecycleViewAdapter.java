/*
 * Shows picked picture paths as center-cropped thumbnails, each with a delete button. A delete
 * click casts clickListener to FeedbackActivity, removes that index from activity.pickedPaths,
 * notifies activity.picAdapter and calls refreshPicViews. Because getItemCount and binding read
 * pics while deletion edits pickedPaths, the notify calls only match the row count when both refer
 * to the same list.
 */
package com.sollavex.pumpkinpy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.FeedbackActivity;

import java.util.List;

public final class FeedbackPicRecycleViewAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Not set by the constructor; it must be assigned before the adapter is attached, or
     * getItemCount throws.
     */
    public List<String> pics;

    // 由 FeedbackActivity 实现
    public interface OnPicClickListener {
    }

    public OnPicClickListener clickListener;

    /**
     * Stores only the context; pics is left null.
     */
    public FeedbackPicRecycleViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_pic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Glide's RESOURCE disk strategy caches the cropped result rather than the source file.
        String path = pics.get(position);

        // 图片
        Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(viewHolder.imgPic);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgPic)
        public ImageView imgPic;
        @BindView(R.id.imgDel)
        public ImageView imgDel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // Row clicks also reach onClick, but only imgDel clicks act.
            imgDel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            OnPicClickListener listener = clickListener;
            if (listener != null) {
                int position = getAdapterPosition();
                // A holder whose position is unknown while the list changes does nothing.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FeedbackActivity activity = (FeedbackActivity) listener;
                // 删除图片
                if (v.getId() == R.id.imgDel) {
                    // Removes by index, using the int overload of List.remove.
                    activity.pickedPaths.remove(position);
                    activity.picAdapter.notifyItemRemoved(position);
                    // Rebinds the rows that shifted up. For example, removing index 1 of 3 leaves
                    // size 2 and rebinds from 1 with count 1.
                    activity.picAdapter.notifyItemRangeChanged(position, activity.pickedPaths.size() - position);
                    // Also redraws every row after the targeted notifications.
                    activity.picAdapter.notifyDataSetChanged();
                    activity.refreshPicViews();
                }
            }
        }
    }
}

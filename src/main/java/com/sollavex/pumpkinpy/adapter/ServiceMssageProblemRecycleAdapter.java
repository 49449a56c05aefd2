/*
 * Shows one text row per problem string and turns a tap into a sticky ServiceMessageProSelectEvent
 * on the default EventBus. Rows are drawn from problemList. The tap path reads the text again from
 * the message held by the listener, which must be a ServiceMessageProblemListener set before any
 * tap. The chat adapter sets both from the same bean.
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
import com.sollavex.pumpkinpy.bean.event.ServiceMessageProSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ServiceMssageProblemRecycleAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<String> problemList;
    /**
     * The owner sets this after construction. When it is null, taps do nothing. Any type other
     * than ServiceMessageProblemListener fails the cast in onClick.
     */
    public OnProblemClickListener listener;

    /**
     * Marker type with no methods; it only lets a listener object be stored here.
     */
    public interface OnProblemClickListener {
    }

    public ServiceMssageProblemRecycleAdapter(Context context, List<String> problemList) {
        this.context = context;
        this.problemList = problemList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        String problemStr = problemList.get(position);
        vh.tv_pro.setText(problemStr);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recy_service_problem, parent, false);

        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return problemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_pro)
        public TextView tv_pro;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                ServiceMessageProblemListener messageProblemListener= (ServiceMessageProblemListener) listener;
                String clickText = messageProblemListener.message.getMsgProblemList().get(position);
                // Sticky posting keeps the latest choice on the bus, so a subscriber that
                // registers after the tap still receives it.
                EventBus.getDefault().postSticky(new ServiceMessageProSelectEvent(clickText));
            }
        }


    }
}

/*
 * Lists task scopes with their bid amounts, one row per task, and each row pairs the scope name
 * with the bid value prefixed by a money sign. The holder registers itself as the row's click
 * handler only when the adapter was built with a listener. Rows read the list passed to the
 * constructor directly, by position.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskScopeDAO;
import com.renvetor.workman.utils.listeners.BidListener;

import java.util.ArrayList;

public class BidSummaryAdapter extends RecyclerView.Adapter<BidSummaryAdapter.CustomViewHolder> {

    private final String TAG = BidSummaryAdapter.class.getSimpleName();
    private BidListener listener;
    private ArrayList<TaskScopeDAO> tasks;
    private Context context;

    public BidSummaryAdapter(Context context, ArrayList<TaskScopeDAO> tasks, BidListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_summary, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        TaskScopeDAO taskScope = tasks.get(position);

        // Each task must have a scope here, because a null scope throws when the row is bound.
        holder.bidTotalText.setText(taskScope.getScope().getScopeName());

        // The currency sign resource is joined to the bid value by plain string concatenation,
        // with no spacing or number formatting.
        String totalValue = context.getResources().getString(R.string.money_sign) + taskScope.getBidValue();
        holder.bidTotalValue.setText(totalValue);

    }

    @Override
    public int getItemCount() {
        // The task list must not be null.
        return tasks.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.bid_total_text)
        TextView bidTotalText;

        @BindView(R.id.bid_total_value)
        TextView bidTotalValue;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Without a listener, the row takes no clicks.
            if (listener != null)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}

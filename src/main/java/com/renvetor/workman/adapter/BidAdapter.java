/*
 * Shows task scopes as single-line rows, each a TextView holding the scope's name. The constructor
 * loads a light font from assets once, and every holder applies it when its row is inflated, so
 * binding only swaps the text. The adapter reads from the list it was given, so changes to that
 * list show only after the caller notifies the adapter.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskScopeDAO;

import java.util.ArrayList;

public class BidAdapter extends RecyclerView.Adapter<BidAdapter.CustomViewHolder> {

    private final String TAG = BidAdapter.class.getSimpleName();
    private ArrayList<TaskScopeDAO> tasks;
    private Context context;
    private Typeface robotoLight;

    public BidAdapter(Context context, ArrayList<TaskScopeDAO> tasks) {
        this.context = context;
        this.tasks = tasks;
        robotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lead_name, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // A task with no scope shows an empty title, which also wipes the name a recycled row
        // showed before.
        if (tasks.get(position).getScope() != null)
            holder.leadTitle.setText(tasks.get(position).getScope().getScopeName());
        else
            holder.leadTitle.setText("");

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        if (tasks != null)
            return tasks.size();
        else
            return 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lead_title)
        TextView leadTitle;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            leadTitle.setTypeface(robotoLight);
        }
    }
}

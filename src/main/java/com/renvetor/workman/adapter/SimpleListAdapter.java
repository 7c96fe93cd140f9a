/*
 * Lists SimpleListItemDAO entries as single text rows, each showing its item's action text. For an
 * action marked as clickable, tapping the text passes that action object to the given
 * AdamListener. The adapter keeps the caller's list and listener. Rows are bound by position, and
 * each click handler captures the item that was bound at that moment.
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
import com.renvetor.workman.api.SimpleListItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.CustomViewHolder> {

    private String TAG = "SimpleListAdapter";
    private Context context;
    private AdamListener listener;

    /**
     * Read by position at bind time and by size in getItemCount. The adapter keeps the caller's
     * reference.
     */
    private ArrayList<SimpleListItemDAO> items;

    public SimpleListAdapter(Context context, AdamListener listener, ArrayList<SimpleListItemDAO> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        public CustomViewHolder(View view) {
            super(view);
            // Fills itemName from the item_simple_list row, and throws if that id is missing.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public SimpleListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_list, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleListAdapter.CustomViewHolder holder, int position) {
        final SimpleListItemDAO item = this.items.get(position);

        // An item without an action gets no text and no click handler here. A recycled row is
        // cleared first, so it keeps no earlier item's text or click.
        holder.itemName.setText("");
        holder.itemName.setOnClickListener(null);
        if(item.getAction() != null) {
            holder.itemName.setText(item.getAction().getDisplayText());

            //if is clickable
            if (item.getAction().isClick()) {
                // The listener is set on the text view, not the whole row, so only taps on the
                // text send the action. The anonymous class captures this bind's item, and the
                // next bind of the holder replaces it.
                holder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //send action
                        listener.sendMessage(item.getAction());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

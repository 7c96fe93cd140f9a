/*
 * Lists the items of an appointment card as one text row per item, and passes a tap on a clickable
 * item back to the listener. A tap first sends the item's action as a message, then reports the
 * item, by its text, as deleted.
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
import com.renvetor.workman.api.AppointmentCardItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class AppointmentCardAdapter extends RecyclerView.Adapter<AppointmentCardAdapter.CustomViewHolder> {

    private Context context;
    private AdamListener listener;

    /**
     * The list passed to the constructor is kept by reference, so later changes to it show here
     * only after a notify call.
     */
    private ArrayList<AppointmentCardItemDAO> items;

    public AppointmentCardAdapter(Context context, AdamListener listener, ArrayList<AppointmentCardItemDAO> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appointment_card, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Item text is set only when the item has an action. A recycled row is cleared first, so an
        // item without an action, or one that is not clickable, shows no earlier item's text or click.
        final AppointmentCardItemDAO item = items.get(position);
        holder.itemName.setText("");
        holder.itemName.setOnClickListener(null);
        if (item.getAction() != null) {
            holder.itemName.setText(item.getItem());
            if (item.getAction().isClick()) {
                holder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The message is sent before the deletion report. Both use the item
                        // captured at bind time, not the row's current position.
                        listener.sendMessage(item.getAction());
                        listener.appointmentItemDeleted(item.getItem());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null. An empty list gives a card with no rows.
        return this.items.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        /**
         * Only view binding happens here, because onBindViewHolder resets the text and the click
         * handler on every bind.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

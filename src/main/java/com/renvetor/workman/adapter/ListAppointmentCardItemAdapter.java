/*
 * Lists the items of one appointment card as text rows, some of which can be tapped. An item shows
 * text only when it has an action. Its row forwards that action to the AdamListener only when the
 * action's isClick is true. Each bind resets the row first, so text and click handlers never carry
 * over between recycled rows.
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
import com.renvetor.workman.api.ListAppointmentCardItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class ListAppointmentCardItemAdapter extends RecyclerView.Adapter<ListAppointmentCardItemAdapter.CustomViewHolder>{
    private String TAG = ListAppointmentCardItemAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<ListAppointmentCardItemDAO> items;
    private AdamListener listener;

    public ListAppointmentCardItemAdapter(Context context, AdamListener listener, ArrayList<ListAppointmentCardItemDAO> items){
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_appointment_card, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {
        final ListAppointmentCardItemDAO item = items.get(i);
        // A recycled row is cleared first, so it keeps no earlier item's text or click.
        viewHolder.itemName.setText("");
        viewHolder.itemName.setOnClickListener(null);

        //Se agrega nombre
        if(item.getAction() != null){
            // Text is set only for items that have an action. An item without one shows no text.
            viewHolder.itemName.setText(item.getItem());

            // An action whose isClick is false still shows its text, but the row keeps the null
            // click handler set by the reset above.
            if(item.getAction().isClick()) {
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is captured as final, so the click sends the action of the item
                        // bound at that time rather than looking the item up by position.
                        listener.sendMessage(item.getAction());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name) TextView itemName;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

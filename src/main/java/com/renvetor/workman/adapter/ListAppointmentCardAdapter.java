/*
 * Shows appointment cards, each with a title, up to two optional subheadings and a nested list of
 * items. Each card's nested RecyclerView gets a vertical LinearLayoutManager and an item animator
 * once, when its holder is made. On every bind, a new ListAppointmentCardItemAdapter is built over
 * that card's items. The AdamListener given here is passed down to every item adapter, so clicks
 * inside any card reach the same listener.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ListAppointmentCardDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class ListAppointmentCardAdapter extends RecyclerView.Adapter<ListAppointmentCardAdapter.CustomViewHolder>{
    private String TAG = ListAppointmentCardAdapter.class.getSimpleName();

    private Context context;
    private ArrayList<ListAppointmentCardDAO> items;
    private AdamListener listener;

    public ListAppointmentCardAdapter(Context context, AdamListener listener, ArrayList<ListAppointmentCardDAO> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public ListAppointmentCardAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_appointment_card, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListAppointmentCardAdapter.CustomViewHolder viewHolder, int i) {
        ListAppointmentCardDAO itemCard = items.get(i);

        viewHolder.appointmentCardTitle.setText(itemCard.getHeader().getHeading1());

        //Title 2
        if(itemCard.getHeader().getHeading2().equals("")){
            // An empty heading hides its line with GONE, so it takes no space; the VISIBLE call in
            // the other branch undoes this on a recycled row.
            viewHolder.appointmentCardText1.setVisibility(View.GONE);
        }else {
            viewHolder.appointmentCardText1.setVisibility(View.VISIBLE);
            viewHolder.appointmentCardText1.setText(itemCard.getHeader().getHeading2());
        }

        //Title 3
        if(itemCard.getHeader().getHeading3().equals("")){
            viewHolder.appointmentCardText2.setVisibility(View.GONE);
        }else {
            viewHolder.appointmentCardText2.setVisibility(View.VISIBLE);
            viewHolder.appointmentCardText2.setText(itemCard.getHeader().getHeading3());
        }

        //Items
        ListAppointmentCardItemAdapter adapter = new ListAppointmentCardItemAdapter(context, listener, itemCard.getItems());
        // Replacing the adapter on each bind makes the nested list show only this card's items,
        // even when the holder was used for another card before.
        viewHolder.appointmentCardItems.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.appointment_card_title) TextView appointmentCardTitle;
        @BindView(R.id.appointment_card_text_1) TextView appointmentCardText1;
        @BindView(R.id.appointment_card_text_2) TextView appointmentCardText2;
        @BindView(R.id.appointment_card_items) RecyclerView appointmentCardItems;

        public CustomViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // A LinearLayoutManager built with only a context lays rows out vertically; without a
            // layout manager the nested list would show nothing.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            appointmentCardItems.setLayoutManager(manager);
            appointmentCardItems.setItemAnimator(new DefaultItemAnimator());
        }
    }
}

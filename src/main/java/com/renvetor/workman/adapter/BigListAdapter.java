/*
 * Shows rows of up to four titles each, reads the fourth title as a status that sets its own text
 * color, and forwards clicks on clickable rows to the listener. Binding first blanks a row, then
 * fills it only if the item has an action, so items without one render empty and take no click. A
 * click passes the item's action object to the listener's sendMessage.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.BigListItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class BigListAdapter extends RecyclerView.Adapter<BigListAdapter.CustomViewHolder> {

    private String TAG = BigListAdapter.class.getSimpleName();
    private ArrayList<BigListItemDAO> items;
    private Context context;
    private AdamListener listener;

    public BigListAdapter(Context context, AdamListener listener, ArrayList<BigListItemDAO> items) {

        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_list, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        // Final so the click listener created below can capture it.
        final BigListItemDAO item = items.get(position);

        // Views are bound only when the item has an action. A recycled row is cleared first, so it
        // keeps no earlier item's titles or click.
        holder.title1.setText("");
        holder.title2.setText("");
        holder.title3.setText("");
        holder.title4.setText("");
        holder.itemBigList.setOnClickListener(null);
        if (item.getAction() != null) {
            holder.title1.setText(item.getTitle1());
            holder.title2.setText(item.getTitle2());
            holder.title3.setText(item.getTitle3());
            holder.title4.setText(item.getTitle4());

            // title4 must be non-null for items with an action, since it is compared with equals.
            String statusText = item.getTitle4();

            // Only the local copy becomes "MN", and the view still shows the full text. Since "MN"
            // matches none of the later checks, they are all skipped for this status.
            if (statusText.equals("MATERIAL NEEDED")){
                holder.title4.setTextColor(context.getResources().getColor(R.color.status_material_needed));
                statusText = "MN";
            }

            // A status that matches none of these checks sets no color, so title4 keeps the color
            // it already had from the layout or an earlier bind.
            if (statusText.equals("WIP"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.blue_travtus));

            if (statusText.equals("ESCALATED"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.status_escalated));

            if (statusText.equals("PENDING"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.status_pending));

            if (statusText.equals("NO ACCESS"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.no_access));

            if (statusText.equals("CLOSED"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.status_closed));

            if (statusText.equals("NO SHOW"))
                holder.title4.setTextColor(context.getResources().getColor(R.color.dark_text_color));

            // Only actions reporting isClick get a listener, and all others stay unclickable after
            // the reset above.
            if (item.getAction().isClick()) {
                holder.itemBigList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener passed to the constructor must be non-null by the time a
                        // clickable row is tapped.
                        listener.sendMessage(item.getAction());
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // The item list must not be null.
        return items.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_big_list)
        LinearLayout itemBigList;
        @BindView(R.id.title1)
        TextView title1;
        @BindView(R.id.title2)
        TextView title2;
        @BindView(R.id.title3)
        TextView title3;
        @BindView(R.id.title4)
        TextView title4;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

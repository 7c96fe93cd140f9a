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
import com.renvetor.workman.api.Bid;

import java.util.ArrayList;

/**
 * This class is used to bind bid items of a {@link android.support.v7.widget.RecyclerView}
 * and keep track of the selected one.
 */
public class SelectBidAdapter extends RecyclerView.Adapter<SelectBidAdapter.CustomViewHolder>{

    private final String TAG = "SelectBidAdapter";

    private Context context;
    private Typeface helvetica;

    private ArrayList<Bid> bids;
    /**
     * Null until the user taps a row; getBidSelected returns null in that case.
     */
    private Bid bidSelected;

    public SelectBidAdapter(Context context, ArrayList<Bid> bids) {
        this.context = context;
        this.bids = bids;
        // Loaded once per adapter and shared by every row.
        helvetica = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.bidder_name)
        TextView bidderName;
        @BindView(R.id.bid_value)
        TextView bidValue;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            bidderName.setTypeface(helvetica);
            bidValue.setTypeface(helvetica);
            view.setOnClickListener(this);
        }

        /**
         * Single selection: every bid is cleared first, so after a tap exactly one is marked
         * selected.
         */
        @Override
        public void onClick(View view) {

            //Clear all false
            for(Bid bid : bids)
                bid.setSelected(false);

            // The row as laid out: it is the one tapped, also when a tap comes right after the last
            // one, before the list is laid out again and while its adapter position is unknown.
            bids.get(getLayoutPosition()).setSelected(true);
            //Pick the bid selected
            bidSelected = bids.get(getLayoutPosition());

            // Redraws every row so the previously selected bid turns grey again.
            notifyDataSetChanged();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_bid, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {

        Bid bid = bids.get(position);

        holder.bidderName.setText(bid.getBidName());
        // Shows the money_sign string followed by the bid value.
        holder.bidValue.setText(context.getResources().getString(R.string.money_sign) + bid.getBidValue());

        // Both branches set a colour because a recycled row keeps the last colour applied to it.
        if (bid.isSelected()) {
            holder.bidderName.setTextColor(context.getResources().getColor(R.color.blue_travtus));
            holder.bidValue.setTextColor(context.getResources().getColor(R.color.blue_travtus));
        } else {
            holder.bidderName.setTextColor(context.getResources().getColor(R.color.grey));
            holder.bidValue.setTextColor(context.getResources().getColor(R.color.grey));
        }

    }

    @Override
    public int getItemCount() {
        return this.bids.size();
    }

    public Bid getBidSelected() {
        return this.bidSelected;
    }
}

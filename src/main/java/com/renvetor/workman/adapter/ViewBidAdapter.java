/*
 * Shows bids as RecyclerView rows of name and amount in Helvetica Neue, and reports any row tap to
 * a SelectBidListener. The face is loaded once in the constructor from the given context's assets
 * and shared by every holder, which ButterKnife binds. Binding reads the bid at the row position
 * and builds the amount from two string resources and getBidValue().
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
import com.renvetor.workman.api.Bid;
import com.renvetor.workman.utils.listeners.SelectBidListener;

import java.util.ArrayList;

public class ViewBidAdapter extends
        RecyclerView.Adapter<ViewBidAdapter.CustomViewHolder> {

    private final String TAG = ViewBidAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Bid> bids;
    private Typeface helvetica;
    private SelectBidListener listener;

    public ViewBidAdapter(Context context, ArrayList<Bid> bids, SelectBidListener listener) {
        this.context = context;
        this.bids = bids;
        this.listener = listener;
        helvetica = Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeue.ttf");
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_view_bid, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.bidDescription.setText(bids.get(position).getBidName());
        // The amount is the money sign string, the space string and the value joined, so a value
        // of 250 with a sign string "$" and a single-space string gives "$ 250".
        String value = context.getResources().getString(R.string.money_sign) + context.getResources().getString(R.string.space) + bids.get(position).getBidValue();
        holder.bidValue.setText(value);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.bid_value)
        TextView bidValue;
        @BindView(R.id.bid_description)
        TextView bidDescription;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            bidDescription.setTypeface(helvetica);
            bidValue.setTypeface(helvetica);
        }

        @Override
        public void onClick(View view) {
            // No position or bid is passed, so every row produces the same call, and listener must
            // be non-null.
            listener.openDetailsPopup();
        }
    }
}

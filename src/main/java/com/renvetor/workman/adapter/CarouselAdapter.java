/*
 * Feeds a RecyclerView from a list of ListCardItemDAO cards: each row inflates item_card, shows
 * the card's title and text, loads its image URL through Picasso when there is one, and on tap
 * passes the card's interaction text to the AdamListener's sendMessage. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ListCardItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Cards of a chat reply: image, title and text. Tapping a card sends its interaction text.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CustomViewHolder> {

    private Context context;
    private AdamListener listener;

    private ArrayList<ListCardItemDAO> cards;

    public CarouselAdapter(Context context, AdamListener listener, ArrayList<ListCardItemDAO> cards) {
        this.context = context;
        this.listener = listener;
        this.cards = cards;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The position comes from RecyclerView and lies between 0 and getItemCount() - 1.
        final ListCardItemDAO card = cards.get(position);
        holder.cardTitle.setText(card.getTitle());
        holder.cardText.setText(card.getText());
        // getImage() gives "" for a card without one
        if (!card.getImage().isEmpty()) {
            Picasso.with(context).load(card.getImage()).into(holder.cardImage);
        }
        // The click listener is replaced on every bind, and the final card captures this
        // position's item, so a recycled row sends the text of the card it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sendMessage(card.getInteractionText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_image)
        ImageView cardImage;

        @BindView(R.id.card_title)
        TextView cardTitle;

        @BindView(R.id.card_text)
        TextView cardText;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of suggestion strings, one text row each, and passes the tapped string to the
 * AdamListener. When a holder is created it sets its font and registers itself as its row's click
 * listener. onBindViewHolder only sets the text, and onClick looks the string up again by the
 * row's position.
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
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.CustomViewHolder> {

    private Context context;
    private AdamListener listener;

    private ArrayList<String> suggestions;

    public SuggestionAdapter(Context context, AdamListener listener, ArrayList<String> suggestions) {
        this.context = context;
        this.listener = listener;
        this.suggestions = suggestions;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.suggestion)
        TextView suggestion;

        /**
         * The holder is its own click listener on the whole row, so one listener per created row
         * serves every item later bound to it.
         */
        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The font is loaded from assets each time a holder is created.
            Typeface roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            suggestion.setTypeface(roboto);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The string is read from the list at tap time, by the row's current adapter position,
            // so it reflects the list as the adapter knows it then, not the text set at bind.
            listener.sendMessage(suggestions.get(getAdapterPosition()));
        }
    }

    @Override
    public SuggestionAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SuggestionAdapter.CustomViewHolder holder, int position) {
        holder.suggestion.setText(this.suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }
}

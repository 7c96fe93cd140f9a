/*
 * Shows a fixed list of five rows, each labelled with the action string, a space string and the
 * row position. Tapping a row asks the listener to dismiss its dialog, then writes that row's
 * label into the warning text supplied by the caller and makes the caller's warning layout
 * visible. The adapter therefore changes views it does not own.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.utils.listeners.ActionListener;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.CustomViewHolder> {

    private String TAG = "ActionsAdapter";

    private LinearLayout warningLayout;
    private TextView warningText;

    private Context context;
    private ActionListener listener;

    public ActionsAdapter(Context context, ActionListener listener, LinearLayout warningLayout, TextView warningText) {
        this.context = context;
        this.listener = listener;
        this.warningLayout = warningLayout;
        this.warningText = warningText;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_action, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // For position 3 the label is the action resource text, then the space resource text, then
        // "3".
        String action = context.getResources().getString(R.string.action) + context.getResources().getString(R.string.space) + position;
        holder.actionName.setText(action);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, so rows 0 to 4 always exist regardless of any other data.
        return 5;
    }

    /**
     * This is an inner class, not a static one, because both the constructor and onClick use the
     * adapter's context, listener and warning views.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.action_name)
        TextView actionName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The font is loaded from assets again for every holder created rather than shared
            // across rows.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");

            actionName.setTypeface(custom_font);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            listener.dismissDialog();

            // The position is read at click time, so the label matches the row's current position.
            // During a pending layout change, getAdapterPosition can return -1 (NO_POSITION).
            String actionName = context.getResources().getString(R.string.action) + context.getResources().getString(R.string.space) + getAdapterPosition();

            warningText.setText(actionName);

            warningLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists proposed reschedule times as rows, each showing a date and an hour in the location's time
 * zone, and lets the user pick one. A click on a row stores its position in timestampSelected and
 * refreshes all rows. Binding then draws the chosen row bold in the accent color and every other
 * row light in dark text. getSelectedTimestamp reads the choice back and returns -1 when nothing
 * is picked.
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
import com.renvetor.workman.utils.listeners.CheckOutListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class RescheduleOptionsAdapter extends RecyclerView.Adapter<RescheduleOptionsAdapter.CustomViewHolder> {
    private String TAG = RescheduleOptionsAdapter.class.getSimpleName();

    private Context context;
    private CheckOutListener listener;
    private ArrayList<Long> timestamps;
    /**
     * Index of the chosen row, with -1 meaning none. Every holder reads and writes it through the
     * outer adapter instance.
     */
    private int timestampSelected = -1;
    private Typeface robotoLight;
    private Typeface robotoBold;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat hourFormat;

    public RescheduleOptionsAdapter(Context context, ArrayList<Long> timestamps, String locationTimeZone, CheckOutListener listener) {
        super();
        this.context = context;
        this.timestamps = timestamps;
        this.listener = listener;

        // Both formats use the device's default locale for month names and the AM/PM marker. In an
        // English locale, 14:05 prints as "02:05 PM".
        this.dateFormat = new SimpleDateFormat("dd MMM");
        this.hourFormat = new SimpleDateFormat("hh:mm a");

        // TimeZone.getTimeZone falls back to GMT for an unrecognized ID, so times would then show
        // in GMT without any error.
        dateFormat.setTimeZone(TimeZone.getTimeZone(locationTimeZone));
        hourFormat.setTimeZone(TimeZone.getTimeZone(locationTimeZone));

        // These fonts are loaded once per adapter and shared by all rows.
        this.robotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        this.robotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reschedule_options, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        Calendar calendar = Calendar.getInstance();
        // Timestamps are used directly as milliseconds, with no scaling.
        calendar.setTimeInMillis(timestamps.get(position));

        holder.timeOptionDate.setText(dateFormat.format(calendar.getTime()));
        holder.timeOptionHour.setText(hourFormat.format(calendar.getTime()));

        // Both branches set the color and the font, because a recycled holder may still carry the
        // look of the row it showed before.
        if(timestampSelected != position) {
            holder.timeOptionDate.setTextColor(context.getResources().getColor(R.color.dark_text_color));
            holder.timeOptionHour.setTextColor(context.getResources().getColor(R.color.dark_text_color));

            holder.timeOptionDate.setTypeface(robotoLight);
            holder.timeOptionHour.setTypeface(robotoLight);
        } else {
            holder.timeOptionDate.setTextColor(context.getResources().getColor(R.color.blue_travtus));
            holder.timeOptionHour.setTextColor(context.getResources().getColor(R.color.blue_travtus));

            holder.timeOptionDate.setTypeface(robotoBold);
            holder.timeOptionHour.setTypeface(robotoBold);
        }
    }

    public long getSelectedTimestamp() {
        // Callers must treat a return of -1 as no selection.
        if(timestampSelected != -1) {
            return timestamps.get(timestampSelected);
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return timestamps.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.time_option)
        LinearLayout timeOption;

        @BindView(R.id.time_option_date)
        TextView timeOptionDate;

        @BindView(R.id.time_option_hour)
        TextView timeOptionHour;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the row is
            // detached or waiting for layout, and storing that clears the selection.
            timestampSelected = getAdapterPosition();

            // A full refresh is needed because the previously selected row, held by a different
            // holder, must also be redrawn light.
            notifyDataSetChanged();
        }
    }
}

/*
 * Stand-in for HorizontalCalendar (the library is served by no registry reachable here): a day
 * strip on the RecyclerView the caller names, one cell per day of the range (day of month over
 * the bottom text), and a tap selects that day and tells the listener.
 */
package devs.mulham.horizontalcalendar;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class HorizontalCalendar {
    private final ArrayList<Calendar> days = new ArrayList<>();
    private final String bottomFormat;
    private final RecyclerView view;
    private HorizontalCalendarListener listener;
    private int selected;

    private HorizontalCalendar(Builder builder) {
        bottomFormat = builder.bottomFormat;
        Calendar day = (Calendar) builder.start.clone();
        while (!day.after(builder.end)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        view = builder.rootView.findViewById(builder.viewId);
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(new DayAdapter());
        select(builder.defaultSelected);
    }

    public void setCalendarListener(HorizontalCalendarListener listener, Calendar selectedDate) {
        this.listener = listener;
        select(selectedDate);
    }

    private void select(Calendar date) {
        for (int i = 0; date != null && i < days.size(); i++) {
            Calendar day = days.get(i);
            if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                selected = i;
            }
        }
        view.getAdapter().notifyDataSetChanged();
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(cell) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Calendar day = days.get(position);
            TextView cell = (TextView) holder.itemView;
            // Each cell shows only the day of month and the bottom text. The library also draws a
            // top text above them, the month name by default.
            cell.setText(day.get(Calendar.DAY_OF_MONTH) + "\n" + new SimpleDateFormat(bottomFormat, Locale.getDefault()).format(day.getTime()));
            cell.setBackgroundColor(position == selected ? Color.rgb(33, 150, 243) : Color.WHITE);
            cell.setTextColor(position == selected ? Color.WHITE : Color.DKGRAY);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap selects the day at once and calls the listener, while the library also
                    // scrolls the tapped day to the centre of the strip.
                    selected = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDateSelected((Calendar) day.clone(), position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Calendar start;
        private Calendar end;
        private Calendar defaultSelected;
        private String bottomFormat = "EEE";

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public Builder defaultSelectedDate(Calendar date) {
            this.defaultSelected = date;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder formatBottomText(String format) {
            builder.bottomFormat = format;
            return this;
        }

        /**
         * The flag is ignored here, since no top text is drawn; in the library it hides or shows
         * that text.
         */
        public ConfigBuilder showTopText(boolean show) {
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}

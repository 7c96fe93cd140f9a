/*
 * Lets the user pick a new appointment day and time and hand it to a CheckOutListener, or skip
 * rescheduling and check out. The host must call setTask and setListener before the view is
 * created, because onViewCreated reads task at once and the buttons call listener. onViewCreated
 * builds a 30-day horizontal date strip. When it can find the time picker's minute wheel, it swaps
 * that wheel's numbers for preset labels. It then wires listeners that keep one Calendar,
 * selectedDate, up to date. The next button passes that Calendar on, while the skip button calls
 * checkOut instead.
 */
package com.renvetor.workman.ui.fragments;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.Calendar;

public class CheckOutRescheduleFragment extends Fragment {

    private final String TAG = CheckOutRescheduleFragment.class.getSimpleName();

    @BindView(R.id.root_view) RelativeLayout rootView;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.details) TextView details;
    @BindView(R.id.time_picker) TimePicker timePicker;
    @BindView(R.id.skip_button) TextView skipButton;
    @BindView(R.id.next_button) ImageView nextButton;

    private CheckOutListener listener;
    private TaskDAO task;
    /**
     * The pending new start. It begins as the moment the view was created, seconds and
     * milliseconds included, and only date picks and time changes alter it, so tapping next
     * without touching anything sends that moment.
     */
    private Calendar selectedDate;
    /** the minute labels the wheel shows, when it shows them */
    private String[] minuteValues;
    HorizontalCalendar calendar;

    public CheckOutRescheduleFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out_reschedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The selectable range runs from now to the same time of day 30 days later, and today is
        // preselected.
        selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 30);
        calendar = new HorizontalCalendar.Builder(rootView, R.id.calendar_view).range(selectedDate, endDate)
                .configure().formatBottomText("EE").showTopText(false).end().defaultSelectedDate(Calendar.getInstance()).build();

        // Replace the time picker's minute spinner with the preset minute values
        String[] values = getResources().getStringArray(R.array.picker_values);
        // Looks up the platform's own id for the time picker's minute wheel. If the lookup or the
        // type check fails, minuteValues stays null and the time listener uses the picker's minute
        // as given.
        int id = Resources.getSystem().getIdentifier("minute", "id", "android");
        View minute = timePicker.findViewById(id);

        if (minute != null && minute instanceof NumberPicker) {
            NumberPicker minutePicker = (NumberPicker) minute;
            // The range 0..3 gives four positions, so picker_values must hold at least four
            // strings. The labels replace the numbers shown; the picker reports the position.
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(3);
            minutePicker.setDisplayedValues(values);
            minuteValues = values;
        }

        setFonts();

        // Throws NullPointerException if setTask was not called before the view was created.
        address.setText(task.getBuildingLocation());
        details.setText(task.getTitle());

        setListeners();
    }

    private void setFonts() {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        address.setTypeface(font);
        details.setTypeface(font);
        skipButton.setTypeface(font);
    }

    public void setListener(CheckOutListener listener){
        this.listener = listener;
    }

    public void setTask(TaskDAO task){
        this.task = task;
    }

    /**
     * Date picks set the picked day on a copy of selectedDate, so a time already picked stays. Time
     * changes write hour and minute into whichever Calendar selectedDate currently holds.
     */
    private void setListeners(){
        calendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // Cloning leaves untouched the Calendar object given to range() and
                // setCalendarListener, and any Calendar already passed to
                // updateAppointmentStartDate. The three-field set() changes only year, month and
                // day, so hour and minute carry over.
                selectedDate = (Calendar) selectedDate.clone();
                selectedDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            }
        }, selectedDate);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                // The hour arrives in 24-hour form, which matches HOUR_OF_DAY. With preset labels,
                // the minute argument is a position from 0 to 3: position 2 sets MINUTE to
                // Integer.parseInt(minuteValues[2]). Each shown label must therefore be a plain
                // integer string, or parseInt throws NumberFormatException.
                selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                // the wheel reports the position of the label shown
                selectedDate.set(Calendar.MINUTE, minuteValues != null ? Integer.parseInt(minuteValues[minute]) : minute);
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.checkOut();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the very object selectedDate holds. A later date pick replaces it
                // with a clone, but a later time change mutates it in place.
                listener.updateAppointmentStartDate(selectedDate);
            }
        });
    }
}

/*
 * Shows the check-out list of tasks, with the first task's appointment start time and building
 * location in the header, and opens the status step when next is tapped. setTasksList with at
 * least one task and setTimezone must be called before the view is created, since onViewCreated
 * reads element 0 and the zone. setListener is needed before next is tapped.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.TasksCheckOutAdapter;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class CheckOutTasksFragment extends Fragment {
    private String TAG = CheckOutTasksFragment.class.getSimpleName();
    @BindView(R.id.tasks_list)
    RecyclerView tasksList;
    @BindView(R.id.next_button)
    ImageView nextButton;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.meridian)
    TextView meridian;
    private CheckOutListener listener;
    private ArrayList<TaskDAO> tasks;
    /**
     * A zone ID for TimeZone.getTimeZone, which falls back to GMT when the ID is not recognised.
     */
    private String timezone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_check_out_tasks, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
        tasksList.setLayoutManager(llm);
        tasksList.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same list reference that this fragment reads below.
        TasksCheckOutAdapter tasksAdapter = new TasksCheckOutAdapter(getActivity(), tasks);
        tasksList.setAdapter(tasksAdapter);

        // This gives 12-hour time with the device language's day-period marker, e.g. 09:30 AM or
        // 09:30 a. m. The marker follows the six characters of "hh:mm ".
        DateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        // Only the first task's start time is shown; Date takes it as milliseconds since the
        // epoch.
        String dateString = format.format(new Date(tasks.get(0).getAppointmentStartTime()));

        // For "09:30 PM", hour gets "09:30 " with its trailing space, and meridian gets "PM".
        hour.setText(dateString.substring(0, 6));
        meridian.setText(dateString.substring(6));
        address.setText(tasks.get(0).getBuildingLocation());

        setFonts();
        setListeners();

    }

    private void setFonts() {
        Typeface helveticaNeue = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        date.setTypeface(helveticaNeue);
        address.setTypeface(helveticaNeue);
    }

    public void setListener(CheckOutListener listener) {
        this.listener = listener;
    }

    public void setTasksList(ArrayList<TaskDAO> tasks) {
        this.tasks = tasks;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    private void setListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next needs no selection on this screen and is active from the start, unlike the
                // status screen's button.
                listener.openStatusFragment();
            }
        });
    }

}

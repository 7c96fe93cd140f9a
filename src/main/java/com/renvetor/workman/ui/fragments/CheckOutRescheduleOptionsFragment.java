/*
 * Shows a list of offered start times for the task's appointment and sends the one the user picks
 * to a CheckOutListener, or checks out without rescheduling. The host supplies task, listener,
 * timestamps and timezone through the setters before the view is created. onViewCreated reads task
 * at once and hands the other three to a RescheduleOptionsAdapter, which holds the selection. The
 * next button asks the adapter for the chosen timestamp, while the skip button goes straight to
 * checkOut. Both clicks arrive through the binding class's listeners.
 */
package com.renvetor.workman.ui.fragments;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.RescheduleOptionsAdapter;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;

public class CheckOutRescheduleOptionsFragment extends Fragment {

    private String TAG = "CheckoutRescheduleOptionsFragment";

    @BindView(R.id.image) CircleImageView image;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.details) TextView details;
    @BindView(R.id.time_options) RecyclerView timeOptions;
    @BindView(R.id.skip_button) TextView skipButton;
    @BindView(R.id.next_button) ImageView nextButton;

    private TaskDAO task;
    private CheckOutListener listener;
    private ArrayList<Long> timestamps;
    private String timezone;
    private RescheduleOptionsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_reschedule_options, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws NullPointerException if setTask was not called before the view was created.
        address.setText(task.getBuildingLocation());
        details.setText(task.getTitle());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        timeOptions.setLayoutManager(layoutManager);
        timeOptions.setItemAnimator(new DefaultItemAnimator());
        // The list, timezone and listener are read only here, so setter calls made after the view
        // exists never reach the adapter.
        adapter = new RescheduleOptionsAdapter(getActivity(), timestamps, timezone, listener);
        timeOptions.setAdapter(adapter);
    }

    public void setTask(TaskDAO task){
        this.task = task;
    }

    public void setListener(CheckOutListener listener){
        this.listener = listener;
    }

    public void setTimestamps(ArrayList<Long> timestamps){
        this.timestamps = timestamps;
    }

    public void setTimezone(String timezone){
        this.timezone = timezone;
    }

    @OnClick(R.id.skip_button)
    void onSkipButtonClicked(){
        listener.checkOut();
    }

    @OnClick(R.id.next_button)
    void onNextButtonClicked(){
        // -1 is the adapter's value for no time chosen. In that case the user is only shown a
        // toast; a chosen time becomes the appointment's new start.
        if (adapter.getSelectedTimestamp() == -1){
            Toast.makeText(getActivity(), getResources().getString(R.string.no_time_selected),
                           Toast.LENGTH_SHORT).show();
        } else {
            // The timestamp is taken as epoch milliseconds. The Calendar uses the device's default
            // zone rather than the timezone field, which changes how its fields read but not the
            // instant sent.
            Calendar startDate = Calendar.getInstance();
            startDate.setTimeInMillis(adapter.getSelectedTimestamp());
            listener.updateAppointmentStartDate(startDate);
        }
    }
}

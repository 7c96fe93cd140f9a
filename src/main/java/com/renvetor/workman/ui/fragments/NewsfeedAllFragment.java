/*
 * Lists today's appointments with their tasks and reports how many appointments there are to a
 * LabelChangedListener. Two presenter requests run for the same day window. Each reply is stored
 * and passed to showAppointments, which builds the adapter only once both lists are present. A
 * check-in, not-accessed or appointment check-out reply starts the pair of requests again, and
 * both lists are cleared first so a stale list never pairs with a fresh one.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.TasksTodoAdapter;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.di.components.DaggerNewsFeedAllComponent;
import com.renvetor.workman.di.modules.NewsFeedAllModule;
import com.renvetor.workman.presenter.NewsFeedAllPresenter;
import com.renvetor.workman.presenter.contract.NewsFeedAllContract;
import com.renvetor.workman.ui.MainActivity;
import com.renvetor.workman.utils.listeners.LabelChangedListener;
import com.renvetor.workman.utils.listeners.NewsFeedListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The All tab: today's appointments with their tasks; reports their number to the tab label.
 */
public class NewsfeedAllFragment extends Fragment implements NewsFeedAllContract.View {

    @Inject
    NewsFeedAllPresenter presenter;

    @BindView(R.id.feed_list)
    RecyclerView feedList;

    /**
     * Set from outside through setListener, and called on every rebuild of the list.
     */
    private LabelChangedListener listener;
    private ArrayList<AppointmentDAO> appointments;
    private ArrayList<TaskDAO> tasks;

    public void setListener(LabelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerNewsFeedAllComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .newsFeedAllModule(new NewsFeedAllModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        ButterKnife.bind(this, view);
        // The layout manager is set once here; each later reload only swaps the adapter.
        feedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getAppointments();
        return view;
    }

    private void getAppointments() {
        // Both lists are cleared so the adapter is not rebuilt until both new replies have come
        // in.
        appointments = null;
        tasks = null;
        // The window runs from local midnight to DAY seconds later. For example, a start of
        // 1,000,000 gives an end of 1,086,400.
        long today = NewsfeedTodoFragment.startOfToday();
        presenter.getAppointmentList(today, today + NewsfeedTodoFragment.DAY);
        presenter.getTasksList(today, today + NewsfeedTodoFragment.DAY);
    }

    private void showAppointments() {
        // the rows need the tasks of each appointment, so both lists must be in
        if (appointments == null || tasks == null) return;
        // A new adapter is built each time. The host must be a MainActivity that also implements
        // NewsFeedListener, and the current user's time zone goes to the adapter.
        feedList.setAdapter(new TasksTodoAdapter(this, appointments, tasks, (NewsFeedListener) getActivity(),
                ((MainActivity) getActivity()).getCurrentUser().getTimezone()));
        // The label gets the number of appointments, not the number of tasks.
        listener.updateLabel(appointments.size());
    }

    @Override
    public void appointmentListReceived(ArrayList<AppointmentDAO> appointments) {
        this.appointments = appointments;
        showAppointments();
    }

    @Override
    public void taskListReceived(ArrayList<TaskDAO> list) {
        this.tasks = list;
        showAppointments();
    }

    @Override
    public void checkedIn(int appointmentId) {
        getAppointments();
    }

    @Override
    public void notAccessed(int appointmentId) {
        getAppointments();
    }

    @Override
    public void appointmentCheckedOut(int appointmentId) {
        getAppointments();
    }

    /**
     * This tab takes no action on a task check-out reply; only the To-do tab counts these replies.
     */
    @Override
    public void taskCheckedOut(OfflineCheckOutAppointment appointment) {
    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message falls back to the generic error string.
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows today's appointments and their tasks, scrolls to the row of a chosen task, and resends a
 * check-out that was saved while offline. Each getTasks call clears both lists, asks the presenter
 * for today's appointments and tasks, and starts the resend. showAppointments builds the adapter
 * once both lists are back. The resend runs in a fixed order. First each task's photos are
 * uploaded and then that task is checked out, with the replies counted in tasksCheckedOut. Only
 * after the last task's reply is the signature uploaded and the appointment checked out. That
 * final reply removes the saved record and reloads the tab.
 */
package com.renvetor.workman.ui.fragments;

import android.content.SharedPreferences;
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
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutTask;
import com.renvetor.workman.di.components.DaggerNewsFeedTodoComponent;
import com.renvetor.workman.di.modules.NewsFeedTodoModule;
import com.renvetor.workman.presenter.NewsFeedTodoPresenter;
import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;
import com.renvetor.workman.ui.MainActivity;
import com.renvetor.workman.utils.ObjectStorage;
import com.renvetor.workman.utils.OfflineStorage;
import com.renvetor.workman.utils.listeners.NewsFeedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The To-do tab: today's appointments with their tasks. It also sends again a check-out that was
 * saved while offline.
 */
public class NewsfeedTodoFragment extends Fragment implements NewsFeedTodoContract.View {

    /** one day in the server's seconds */
    static final long DAY = 24 * 60 * 60;

    @Inject
    NewsFeedTodoPresenter presenter;
    /**
     * These preferences are passed both to OfflineStorage.load and to each ObjectStorage.upload
     * call.
     */
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.feed_list)
    RecyclerView feedList;

    private ArrayList<AppointmentDAO> appointments;
    private ArrayList<TaskDAO> tasks;
    /**
     * Zero until setTask is called; showAppointments scrolls only to a task whose id matches it.
     */
    private int taskID;
    /**
     * Loaded again on each getTasks. taskCheckedOut compares its number of tasks with
     * tasksCheckedOut.
     */
    private OfflineCheckOut offlineCheckOut;
    /**
     * Set to zero when a resend starts, and raised by one for each task reply.
     */
    private int tasksCheckedOut;

    /** the start of the device's day, in the server's seconds */
    static long startOfToday() {
        // Uses the device's default time zone. For example, 15:42:10.500 becomes 00:00:00.000 of
        // the same day, so dividing by 1000 leaves no remainder.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis() / 1000;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerNewsFeedTodoComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .newsFeedTodoModule(new NewsFeedTodoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        ButterKnife.bind(this, view);
        feedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load also starts any pending offline resend.
        getTasks();
        return view;
    }

    /** shows the row of this task's appointment */
    public void setTask(int taskID) {
        this.taskID = taskID;
        // If either list is still missing, this only stores the id; the scroll happens once both
        // lists arrive.
        showAppointments();
    }

    public void getTasks() {
        appointments = null;
        tasks = null;
        long today = startOfToday();
        presenter.getAppointmentList(today, today + DAY);
        presenter.getTasksList(today, today + DAY);
        // The resend starts with every reload: on first display and after each check-in,
        // not-accessed or completed check-out.
        sendOfflineCheckOut();
    }

    private void showAppointments() {
        // the rows need the tasks of each appointment, so both lists must be in
        if (appointments == null || tasks == null) return;
        // A new adapter resets the list, so the scroll below runs against the adapter just set.
        feedList.setAdapter(new TasksTodoAdapter(this, appointments, tasks, (NewsFeedListener) getActivity(),
                ((MainActivity) getActivity()).getCurrentUser().getTimezone()));
        for (TaskDAO task : tasks) {
            // Every task is checked against every appointment row. For example, taskID 5 whose
            // appointment sits at index 3 scrolls to row 3. If more than one row matches, the last
            // scroll call wins.
            for (int i = 0; i < appointments.size(); i++) {
                if (task.getTaskID() == taskID && appointments.get(i).getAppointmentID() == task.getAppointmentID()) {
                    feedList.scrollToPosition(i);
                }
            }
        }
    }

    /** the files go to object storage first, then each task, then the appointment */
    private void sendOfflineCheckOut() {
        offlineCheckOut = OfflineStorage.load(preferences);
        // With nothing stored there is nothing to resend, and tasksCheckedOut keeps its old value.
        if (offlineCheckOut == null) return;
        // The count starts from zero for this batch.
        tasksCheckedOut = 0;
        for (final OfflineCheckOutTask task : offlineCheckOut.getTasks()) {
            // Each task's upload runs on its own, and the task is checked out only from its
            // uploaded callback, so its photos are stored before the server is told.
            ObjectStorage.upload(preferences, task.getPath(), task.getPhotos(), task.getPhotoNames(), new ObjectStorage.UploadListener() {
                @Override
                public void uploaded() {
                    // Every task check-out carries the same saved appointment, which
                    // taskCheckedOut uses once the count is complete.
                    presenter.checkOutTask(task.getTaskID(), task.getStatus(), task.getPhotoNames(), task.getPath(),
                            offlineCheckOut.getAppointment());
                }

                @Override
                public void uploadFailed(String message) {
                    // On a failed upload the message is shown and that task is not checked out, so
                    // the count for this batch stays below the total.
                    showErrorMessage(message);
                }
            });
        }
    }

    @Override
    public void taskCheckedOut(final OfflineCheckOutAppointment appointment) {
        // The count goes up before it is compared. For example, with 3 saved tasks the first two
        // replies return here (1 and 2 are below 3), and the third goes on to the signature. With
        // no saved tasks, no task replies come, so this point is never reached.
        if (++tasksCheckedOut < offlineCheckOut.getTasks().size()) return;
        // The signature file and its name are uploaded as one-element lists to the appointment's
        // path.
        ObjectStorage.upload(preferences, appointment.getPath(), Collections.singletonList(appointment.getSignatureFile()),
                Collections.singletonList(appointment.getSignatureName()),
                new ObjectStorage.UploadListener() {
                    @Override
                    public void uploaded() {
                        // The appointment check-out is sent only after its signature upload
                        // succeeds.
                        presenter.checkOutAppointment(appointment.getAppointmentID(), appointment.getPath(),
                                appointment.getSignatureName(), appointment.getFeedback(), appointment.getStartTime());
                    }

                    @Override
                    public void uploadFailed(String message) {
                        showErrorMessage(message);
                    }
                });
    }

    @Override
    public void appointmentCheckedOut(int appointmentId) {
        // Removing the saved record keeps the next getTasks from sending it again.
        preferences.edit().remove(OfflineStorage.OFFLINE_CHECK_OUT).apply();
        getTasks();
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
        // A check-in reloads both lists and checks again for a saved offline check-out.
        getTasks();
    }

    @Override
    public void notAccessed(int appointmentId) {
        getTasks();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Drives the check-out as a chain of listener callbacks. Each callback writes what its step
 * collected into the shared task list or the appointment object, then replaces the fragment in
 * checkout_container with the next step. currentTask walks the tasks through status and photos,
 * and after the last task the signature and reschedule steps fill the appointment. submit starts
 * an upload chain whose index runs from 0 to tasks.size(), and only after the last upload are the
 * tasks checked out. tasksCheckedOut counts the replies and sends the appointment once all have
 * come in.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.Appointment;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutTask;
import com.renvetor.workman.di.components.DaggerCheckOutComponent;
import com.renvetor.workman.di.modules.CheckOutModule;
import com.renvetor.workman.presenter.CheckOutPresenter;
import com.renvetor.workman.presenter.contract.CheckOutContract;
import com.renvetor.workman.ui.fragments.CheckOutRescheduleFragment;
import com.renvetor.workman.ui.fragments.CheckOutRescheduleOptionsFragment;
import com.renvetor.workman.ui.fragments.CheckOutSignatureFragment;
import com.renvetor.workman.ui.fragments.CheckOutStatusFragment;
import com.renvetor.workman.ui.fragments.CheckOutTakePhotoFragment;
import com.renvetor.workman.ui.fragments.CheckOutTasksFragment;
import com.renvetor.workman.utils.ObjectStorage;
import com.renvetor.workman.utils.OfflineStorage;
import com.renvetor.workman.utils.listeners.CheckOutListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Checks out an appointment with all its tasks: the task list, then status and photos of each
 * task, the customer's signature, a new start if needed, and the submit. The photos and the
 * signature go to object storage first, then each task, then the appointment. When the network
 * fails, the check-out is kept for the To-do tab to send again.
 */
public class CheckOutActivity extends AppCompatActivity implements CheckOutContract.View, CheckOutListener {

    @Inject
    CheckOutPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    /**
     * Read from the intent in onCreate and indexed by every step. tasks.get(0) supplies the
     * appointment's id, image path and start time, so an empty list fails at the first get.
     */
    private ArrayList<TaskDAO> tasks;
    /**
     * Filled step by step by the signature and reschedule callbacks. Its fields are read one by
     * one when it is sent or saved offline.
     */
    private final Appointment appointment = new Appointment();
    /** the task whose status and photos are being taken */
    private int currentTask;
    /**
     * Task check-outs acknowledged in the current submit. When it equals tasks.size(), submit
     * sends only the appointment.
     */
    private int tasksCheckedOut;
    private String timezone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        DaggerCheckOutComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .checkOutModule(new CheckOutModule(this))
                .build()
                .inject(this);

        tasks = getIntent().getParcelableArrayListExtra("extra_tasks");
        // Falls back to the device's time zone id when no user time zone has been saved.
        timezone = preferences.getString(MainActivity.USER_TIMEZONE, TimeZone.getDefault().getID());

        CheckOutTasksFragment fragment = new CheckOutTasksFragment();
        fragment.setTasksList(tasks);
        fragment.setTimezone(timezone);
        fragment.setListener(this);
        show(fragment);
    }

    private void show(Fragment fragment) {
        // Uses replace without addToBackStack, so Back leaves the activity instead of returning to
        // an earlier step.
        getSupportFragmentManager().beginTransaction().replace(R.id.checkout_container, fragment).commit();
    }

    @Override
    public void openStatusFragment() {
        // Restarts at the first task each time the status step is opened.
        currentTask = 0;
        showStatus();
    }

    private void showStatus() {
        CheckOutStatusFragment fragment = new CheckOutStatusFragment();
        fragment.setTask(tasks.get(currentTask));
        fragment.setListener(this);
        show(fragment);
    }

    @Override
    public void updateTaskStatus(String status) {
        tasks.get(currentTask).setTaskStatus(status);
        CheckOutTakePhotoFragment fragment = new CheckOutTakePhotoFragment();
        fragment.setTask(tasks.get(currentTask));
        fragment.setListener(this);
        show(fragment);
    }

    @Override
    public void updateTaskImages(ArrayList<File> images, ArrayList<String> imageNames) {
        tasks.get(currentTask).setImageFiles(images);
        tasks.get(currentTask).setImageNames(imageNames);
        // Example: with 3 tasks, photos for tasks 0 and 1 lead to the next status screen, and
        // photos for task 2 open the signature dialog.
        if (currentTask < tasks.size() - 1) {
            currentTask++;
            showStatus();
        } else {
            CheckOutSignatureFragment fragment = CheckOutSignatureFragment.newInstance();
            fragment.setListener(this);
            // The signature goes through the fragment's show(manager, tag), not through show()
            // above, so it appears over the photo step instead of replacing it.
            fragment.show(getSupportFragmentManager(), "fragment_signature");
        }
    }

    @Override
    public void updateAppointmentSignature(File signature, boolean happyCustomer) {
        appointment.setSignatureFile(signature);
        appointment.setSignature(signature.getName());
        // The signature is uploaded under the first task's appointment image path. Its recorded
        // name is the file's name, which upload() also uses as the stored name.
        appointment.setSignaturePath(tasks.get(0).getAppointmentImagePath());
        // Feedback is sent as 1 for a happy customer and 0 otherwise.
        appointment.setFeedback(happyCustomer ? 1 : 0);
        CheckOutRescheduleFragment fragment = new CheckOutRescheduleFragment();
        fragment.setTask(tasks.get(0));
        fragment.setListener(this);
        show(fragment);
    }

    @Override
    public void updateAppointmentStartDate(Calendar startDate) {
        appointment.setSelectedDateAndTime(startDate);
        appointment.setTimeStart(startDate.getTimeInMillis());
        submit();
    }

    /** Skip keeps the appointment's time */
    @Override
    public void checkOut() {
        // Reuses the first task's appointment start time as the appointment's start.
        appointment.setTimeStart(tasks.get(0).getAppointmentStartTime());
        submit();
    }

    private void submit() {
        // after a refused time only the appointment is sent again
        if (tasksCheckedOut == tasks.size()) {
            checkOutAppointment();
        } else {
            // Reset so that this submit's acknowledgements are counted from zero.
            tasksCheckedOut = 0;
            upload(0);
        }
    }

    /** the photos of each task to the task's place, then the signature to the appointment's */
    private void upload(final int index) {
        // An index equal to tasks.size() is one past the last task and stands for the signature.
        // Example: with 2 tasks, indexes 0 and 1 upload photos and index 2 uploads the signature.
        boolean signature = index == tasks.size();
        List<File> files = signature ? Collections.singletonList(appointment.getSignatureFile()) : tasks.get(index).getImageFiles();
        List<String> names = signature ? Collections.singletonList(appointment.getSignature()) : tasks.get(index).getImageNames();
        String path = signature ? appointment.getSignaturePath() : tasks.get(index).getTaskImagePath();
        ObjectStorage.upload(preferences, path, files, names, new ObjectStorage.UploadListener() {
            @Override
            public void uploaded() {
                // Tasks are checked out only after the signature upload succeeds. All checkOutTask
                // calls go out at once, and their replies are counted in taskCheckedOut.
                if (index < tasks.size()) {
                    upload(index + 1);
                } else {
                    for (TaskDAO task : tasks) {
                        presenter.checkOutTask(task.getTaskID(), task.getTaskStatus(), task.getImageNames(), task.getTaskImagePath());
                    }
                }
            }

            @Override
            public void uploadFailed(String message) {
                // Any failed upload ends the chain and keeps the whole check-out offline,
                // including files already uploaded.
                saveOffline();
            }
        });
    }

    private void checkOutAppointment() {
        // The appointment id is taken from the first task.
        presenter.checkOutAppointment(tasks.get(0).getAppointmentID(), appointment.getSignaturePath(),
                appointment.getSignature(), appointment.getFeedback(), appointment.getTimeStart());
    }

    @Override
    public void taskCheckedOut() {
        // Pre-increment: the appointment is sent when the count reaches tasks.size(), for example
        // on the third reply for three tasks.
        if (++tasksCheckedOut == tasks.size()) checkOutAppointment();
    }

    @Override
    public void appointmentCheckedOut() {
        returnToMain();
    }

    private void returnToMain() {
        // Tab 1 is passed to MainActivity. NEW_TASK with CLEAR_TASK clears this task, so Back
        // cannot return to the check-out.
        startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_TAB, 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void appointmentAvailableDates(ArrayList<Long> dates) {
        // Lists the offered timestamps in the user's time zone. A choice comes back through
        // updateAppointmentStartDate, and its submit finds every task counted, so only the
        // appointment is sent.
        CheckOutRescheduleOptionsFragment fragment = new CheckOutRescheduleOptionsFragment();
        fragment.setTask(tasks.get(0));
        fragment.setTimestamps(dates);
        fragment.setTimezone(timezone);
        fragment.setListener(this);
        show(fragment);
    }

    @Override
    public void appointmentCheckOutError(String message) {
        // A null or empty message falls back to the generic error string. These errors are not
        // saved offline.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {
        // A network failure is recognized only by the message matching the network_error string.
        // Any other message just shows a toast.
        if (getString(R.string.network_error).equals(message)) {
            saveOffline();
            return;
        }
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }

    /** keeps the check-out for the To-do tab to send again, and goes back to it */
    private void saveOffline() {
        // After the first save, returnToMain has called finish(). A later network error from the
        // other pending task check-outs therefore stops here instead of saving again.
        if (isFinishing()) return;
        ArrayList<OfflineCheckOutTask> offlineTasks = new ArrayList<>();
        for (TaskDAO task : tasks) {
            offlineTasks.add(new OfflineCheckOutTask(task.getTaskID(), task.getTaskStatus(), task.getImageNames(),
                    task.getImageFiles(), task.getTaskImagePath()));
        }
        // Each task keeps both its image files and their names, and the signature keeps its file
        // and name, along with the current feedback and start time.
        OfflineStorage.save(preferences, new OfflineCheckOut(offlineTasks, new OfflineCheckOutAppointment(
                tasks.get(0).getAppointmentID(), appointment.getSignaturePath(), appointment.getSignature(),
                appointment.getSignatureFile(), appointment.getFeedback(), appointment.getTimeStart())));
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
        returnToMain();
    }
}

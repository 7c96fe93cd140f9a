/*
 * Shows one day's appointments through three rounds of requests. showDay turns the picked day into
 * a window from local midnight to midnight plus DAY, in epoch seconds, and asks for that day's
 * appointments. calendarAppointmentsListReceived stores and lists them, then asks for the tasks of
 * all their works. tasksForWorkReceived attaches the matching tasks and redraws. A row tap asks
 * for that work's tasks, which taskListReceived opens in a dialog.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.WorkTaskDAO;
import com.renvetor.workman.di.components.DaggerCalendarComponent;
import com.renvetor.workman.di.modules.CalendarModule;
import com.renvetor.workman.presenter.CalendarPresenter;
import com.renvetor.workman.presenter.contract.CalendarContract;
import com.renvetor.workman.ui.fragments.DialogMyFragment;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The calendar: a day strip and the appointments of the day picked, each with its task, worker,
 * address and time. A tap opens the appointment's task card.
 */
public class CalendarActivity extends AppCompatActivity implements CalendarContract.View {

    /** one day in the server's seconds */
    static final long DAY = 24 * 60 * 60;

    @Inject
    CalendarPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.appointments_list)
    ListView appointmentsList;

    /**
     * List position i is appointments.get(i); starts empty and is replaced, never merged, when a
     * day arrives.
     */
    private ArrayList<AppointmentDAO> appointments = new ArrayList<>();
    HorizontalCalendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        DaggerCalendarComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .calendarModule(new CalendarModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        Calendar today = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The strip's range ends 30 days after today.
        endDate.add(Calendar.DATE, 30);
        calendar = new HorizontalCalendar.Builder(rootView, R.id.calendar_view).range(today, endDate)
                .configure().formatBottomText("EE").showTopText(false).end().defaultSelectedDate(today).build();
        calendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // position is ignored; only the date sets the window.
                showDay(date);
            }
        }, today);

        appointmentsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works because showAppointments adds rows in the same order as appointments.
                presenter.getTasksForWorkID(appointments.get(position).getWork().getWorkID());
            }
        });
        // Loads today at once.
        showDay(today);
    }

    private void showDay(Calendar day) {
        // Cloned so the strip's own Calendar is not moved to midnight.
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Example: local midnight at 1,700,000,000,000 ms gives 1700000000, and the window ends at
        // 1700086400.
        long seconds = start.getTimeInMillis() / 1000;
        presenter.getCalendarAppointmentsList(seconds, seconds + DAY);
    }

    private void showAppointments() {
        ArrayList<String> rows = new ArrayList<>();
        // hh is the 12-hour clock and a the AM/PM marker; the zone is the user's saved one, or the
        // device's if none is saved.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        format.setTimeZone(TimeZone.getTimeZone(preferences.getString(MainActivity.USER_TIMEZONE, TimeZone.getDefault().getID())));
        for (AppointmentDAO appointment : appointments) {
            // new Date reads getStartTime as epoch milliseconds.
            rows.add(format.format(new Date(appointment.getStartTime()))
                    + (appointment.getTask() != null ? " " + appointment.getTask().getScope().getScopeName() : "")
                    + ", " + appointment.getWorker().getFirstName() + " " + appointment.getWorker().getLastName()
                    + ", " + appointment.getWork().getBuildingUnit().getAddress().getAddress() + " " + appointment.getWorkUnit());
        }
        appointmentsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void calendarAppointmentsListReceived(ArrayList<AppointmentDAO> list) {
        appointments = list;
        showAppointments();
        // One work id per appointment, duplicates included, in list order.
        ArrayList<Integer> works = new ArrayList<>();
        for (AppointmentDAO appointment : list) {
            works.add(appointment.getWork().getWorkID());
        }
        presenter.getTasksForWork(works);
    }

    @Override
    public void tasksForWorkReceived(ArrayList<WorkTaskDAO> tasks) {
        // Matched by work id; when several tasks match, the last one in the list wins, since each
        // overwrites the previous.
        for (AppointmentDAO appointment : appointments) {
            for (WorkTaskDAO task : tasks) {
                if (task.getWorkDAO().getWorkID() == appointment.getWork().getWorkID()) {
                    appointment.setTask(task.getTask());
                }
            }
        }
        // Redrawn with task names; the adapter is rebuilt rather than updated.
        showAppointments();
    }

    @Override
    public void taskListReceived(ArrayList<TaskDAO> tasks) {
        DialogMyFragment dialog = DialogMyFragment.newInstance("fragment_todo");
        // The list must be non-empty: its first task becomes the dialog's current task.
        dialog.setTask(tasks.get(0));
        dialog.setTasks(tasks);
        dialog.show(getSupportFragmentManager(), "fragment_task");
    }

    @Override
    public void showErrorMessage(String message) {
        // Null and empty messages both fall back to the generic error string.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}

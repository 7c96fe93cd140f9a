/*
 * Drives the calendar screen under Robolectric against the test backend. One test opens it from
 * the main screen and checks how picking a day filters its appointment list. The other taps an
 * appointment and follows its task card through a recreation and a refused check-in. Both sign in
 * first and then wait on the list's adapter before acting. Expected counts and text are read back
 * from the backend's seed rows through backend.find.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CalendarTest extends BackendTest {

    @Test
    public void aPickedDayShowsItsAppointmentsWithTaskWorkerAddressAndTimeAndAnEmptyDayNone() throws IOException {
        signedIn("5550100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The calendar button is clicked only once the main screen holds its current user.
        await(() -> main.getCurrentUser() != null);
        main.findViewById(R.id.calendar_button).performClick();
        // Robolectric does not launch the activities it records, so the intent the main screen
        // started is replayed into a fresh calendar activity.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = calendar.findViewById(R.id.appointments_list);
        RecyclerView days = calendar.findViewById(R.id.calendar_view);
        // Three appointments are listed before any day is picked, and every later step assumes the
        // list has loaded.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // Day cells are taken by their position among the laid-out children of the RecyclerView,
        // not by date: the second cell narrows the list to one electrical appointment.
        days.getChildAt(1).performClick();
        await(() -> list.getAdapter().getCount() == 1 && list.getAdapter().getItem(0).toString().contains("Electrical"));
        String row = list.getAdapter().getItem(0).toString();
        // the time in the user's time zone, as the feed shows it
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
        time.setTimeZone(TimeZone.getTimeZone(backend.find("users", "id", 1).get("timezone").getAsString()));
        // startTime is stored in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects; for example, 1000 s becomes 1,000,000 ms.
        String start = time.format(new Date(backend.find("appointments", "id", 4).get("startTime").getAsLong() * 1000));
        // The row's string form must carry the start, the worker's name and the address, and the
        // row itself is the failure message.
        assertTrue(row, row.contains(start) && row.contains("Sam Field") && row.contains("8 Oak Ave 2C"));

        // The third day cell has no appointment, so the list empties.
        days.getChildAt(2).performClick();
        await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void aTappedAppointmentOpensItsTaskCardWhichARecreationKeeps() throws IOException {
        signedIn("5550100");
        // The calendar is built straight from a default intent, and the controller is kept so the
        // screen can be recreated later.
        ActivityController<CalendarActivity> screen = Robolectric.buildActivity(CalendarActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.appointments_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // The click goes to position 0 with no view; the wait then covers the card's fragment, its
        // view and its title field.
        list.performItemClick(null, 0, 0);
        await(() -> {
            Fragment card = screen.get().getSupportFragmentManager().findFragmentByTag("fragment_task");
            return card != null && card.getView() != null && card.getView().findViewById(R.id.task_title) != null;
        });
        // the system recreates the screen, e.g. on rotation
        CalendarActivity calendar = screen.recreate().get();
        // Posted work runs before the recreated card is read.
        idle();
        TextView titles = calendar.getSupportFragmentManager().findFragmentByTag("fragment_task").getView().findViewById(R.id.task_title);
        // Both task titles sit in one text view, each followed by a newline.
        assertEquals("Fix the sink\nPaint the door\n", titles.getText().toString());

        // a check-in refused for the inspection in progress, from the calendar, which has no feed tabs
        calendar.getSupportFragmentManager().findFragmentByTag("fragment_task").getView().findViewById(R.id.check_in_button).performClick();
        // The refused check-in removes the card, and the toast gives the reason.
        await(() -> calendar.getSupportFragmentManager().findFragmentByTag("fragment_task") == null);
        assertEquals("Please check out of the appointment in progress first", ShadowToast.getTextOfLatestToast());
    }
}

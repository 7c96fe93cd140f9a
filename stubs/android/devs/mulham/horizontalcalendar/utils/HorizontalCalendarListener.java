/*
 * Stand-in for HorizontalCalendar's listener (the library is served by no registry reachable here).
 */
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}

/*
 * Defines the calendar screen's presenter and view. The presenter asks for tasks by a list of work
 * ids or by one work id, and for appointments between two day bounds. Results come back through
 * the View's list callbacks, and errors come back as a message.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.WorkTaskDAO;

import java.util.ArrayList;

public interface CalendarContract {

    interface View {
        void tasksForWorkReceived(ArrayList<WorkTaskDAO> tasks);
        void showErrorMessage(String message);
        void calendarAppointmentsListReceived(ArrayList<AppointmentDAO> list);
        void taskListReceived(ArrayList<TaskDAO> tasks);
    }

    interface Presenter {
        void getTasksForWork(ArrayList<Integer> workIds);

        /**
         * Single-id form of getTasksForWork.
         */
        void getTasksForWorkID(int workID);

        /**
         * The start and the end of the day, in seconds.
         */
        void getCalendarAppointmentsList(long startDate, long endDate);
    }

}

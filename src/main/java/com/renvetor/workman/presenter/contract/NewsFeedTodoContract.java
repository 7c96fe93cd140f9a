/*
 * To-do feed contract. The presenter fetches appointments and tasks between two long bounds,
 * checks appointments in, records no access and checks out appointments and tasks. The View
 * receives the lists, id-bearing confirmations and an offline checkout object for finished tasks.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;

import java.util.ArrayList;

public interface NewsFeedTodoContract {

    interface View {

        void appointmentListReceived(ArrayList<AppointmentDAO> appointments);

        void taskListReceived(ArrayList<TaskDAO> list);

        void checkedIn(int appointmentId);

        void notAccessed(int appointmentId);

        void appointmentCheckedOut(int appointmentId);

        /**
         * Receives an OfflineCheckOutAppointment, the type checkOutTask takes, rather than an int
         * id.
         */
        void taskCheckedOut(OfflineCheckOutAppointment appointment);

        void showErrorMessage(String message);

    }

    interface Presenter {

        /**
         * Both bounds are longs, although the check-in and check-out methods take int ids.
         */
        void getAppointmentList(long startDate, long endDate);

        void getTasksList(long startDate, long endDate);

        /**
         * The four-argument form adds a task id and its previous status to the two bounds.
         */
        void getTasksList(long startDate, long endDate, int taskId, String previousStatus);

        void checkIn(int appointmentId);

        void noAccess(int appointmentId);

        /**
         * appointmentId and feedback are both int, so swapping them still compiles.
         */
        void checkOutAppointment(int appointmentId, String path, String signature, int feedback, long startTime);

        void checkOutTask(int taskId, String status, ArrayList<String> photos, String path, OfflineCheckOutAppointment appointment);

    }

}

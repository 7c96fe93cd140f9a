package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;

import java.util.ArrayList;

public interface NewsFeedAllContract {

    interface View {

        void appointmentListReceived(ArrayList<AppointmentDAO> appointments);

        void taskListReceived(ArrayList<TaskDAO> list);

        void checkedIn(int appointmentId);

        /**
         * Receives the appointment's id, as checkIn and noAccess take it.
         */
        void notAccessed(int appointmentId);

        void appointmentCheckedOut(int appointmentId);

        void taskCheckedOut(OfflineCheckOutAppointment appointment);

        void showErrorMessage(String message);

    }

    interface Presenter {

        void getAppointmentList(long startDate, long endDate);

        void getTasksList(long startDate, long endDate);

        /**
         * This overload takes a start and end long plus a task id and its previous status; the
         * two-long form takes the start and end alone.
         */
        void getTasksList(long startDate, long endDate, int taskId, String previousStatus);

        void checkIn(int appointmentId);

        void noAccess(int appointmentId);

        void checkOutAppointment(int appointmentId, String path, String signature, int feedback, long startTime);

        /**
         * The OfflineCheckOutAppointment passed here has the same type as the one taskCheckedOut
         * hands to the View.
         */
        void checkOutTask(int taskId, String status, ArrayList<String> photos, String path, OfflineCheckOutAppointment appointment);

    }

}

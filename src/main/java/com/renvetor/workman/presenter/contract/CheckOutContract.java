package com.renvetor.workman.presenter.contract;

import java.util.ArrayList;

public interface CheckOutContract {

    interface View {
        void appointmentCheckOutError(String message);

        void appointmentAvailableDates(ArrayList<Long> dates);

        void appointmentCheckedOut();

        void taskCheckedOut();

        void showErrorMessage(String message);
    }

    interface Presenter {
        /**
         * appointmentId and feedback are both int, so swapping them still compiles; startTime is the
         * only long.
         */
        void checkOutAppointment(int appointmentId, String path, String signature, int feedback, long startTime);

        void checkOutTask(int taskId, String status, ArrayList<String> photos, String path);

        void updateUserLocation(double lat, double longitude, String address, int userId);
    }
}

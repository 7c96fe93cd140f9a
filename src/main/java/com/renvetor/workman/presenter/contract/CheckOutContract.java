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
         * workId and category are both int, so swapping them still compiles; date is the only
         * long.
         */
        void checkOutAppointment(int workId, String signature, String comment, int category, long date);

        void checkOutTask(int workId, String signature, ArrayList<String> photos, String comment);

        void updateUserLocation(double lat, double longitude, String address, int userId);
    }
}

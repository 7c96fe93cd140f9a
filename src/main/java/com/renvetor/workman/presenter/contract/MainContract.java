/*
 * Main screen contract for session-wide requests: AmazonDTO information, the current user, device
 * registration, location updates, company selection, a company's phone number and logout. Each
 * request except updateUserLocation has a View callback named to match, and errors share
 * showErrorMessage.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.AmazonDTO;
import com.renvetor.workman.api.CurrentUserDAO;

public interface MainContract {

    interface View {
        void amazonReceived(AmazonDTO amazon);

        void userReceived(CurrentUserDAO currentUser);

        void deviceRegistered();

        void showErrorMessage(String message);

        void logoutSuccess();

        void companySelected();

        void companyPhoneNumberReceived(String phoneNumber);
    }

    interface Presenter {

        void selectCompany(int id);

        void getAmazonInformation();

        void getCurrentUser();

        void registerDevice(String token, String deviceName);

        /**
         * No View callback corresponds to this request.
         */
        void updateUserLocation(double lat, double longitude, String address, int userId);

        /**
         * Takes the push token, as registerDevice does.
         */
        void logout(String token);

        /**
         * The id goes in as an int, and the number comes back as a String through
         * companyPhoneNumberReceived.
         */
        void getCompanyPhoneNumber(int id);
    }

}

/*
 * Phone registration contract: send a verification code, confirm the PIN, and fetch or update a
 * user by an int code. The View receives code-sent, access-granted, user or error callbacks.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.UserDAO;
import com.renvetor.workman.api.ValidationDAO;

public interface RegisterContract {

    interface View {
        void accessGranted(ValidationDAO validation);

        void showErrorMessage(String message);

        void codeSent();

        void userReceived(UserDAO user);
    }

    interface Presenter {

        void sendPin(String code);

        void sendVerificationCode(String phone);

        /**
         * The code here is an int, while sendPin takes its code as a String.
         */
        void updateUserInfo(int code, UserDAO user);

        void getUserByCode(int code);

    }

}

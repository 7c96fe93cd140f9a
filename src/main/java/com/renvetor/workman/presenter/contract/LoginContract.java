/*
 * Login by email or phone, then a PIN. The View hears codeSent, and it receives a ValidationDAO
 * once access is granted.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.ValidationDAO;

public interface LoginContract {

    interface View {

        void accessGranted(ValidationDAO validation);

        void showErrorMessage(String message);

        void codeSent();
    }

    interface Presenter {

        void loginEmail(String email);

        void loginPhone(String phone);

        void sendPin(String code);
    }

}

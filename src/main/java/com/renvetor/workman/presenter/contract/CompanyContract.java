/*
 * Lets a screen list the user's companies and pick one by int id. The View receives the list, a
 * selection confirmation or an error.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.CompanyUserDAO;

import java.util.ArrayList;

public interface CompanyContract {

    interface View {

        void companySelected();

        void companiesReceived(ArrayList<CompanyUserDAO> companies);

        void showErrorMessage(String message);
    }

    interface Presenter {

        void selectCompany(int id);

        void getMyCompanies();
    }

}

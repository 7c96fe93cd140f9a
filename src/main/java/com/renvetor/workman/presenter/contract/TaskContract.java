/*
 * Task screen contract. The presenter checks in to an appointment's task, records no access, and
 * loads suggested materials and tenant details. The View receives each result, plain errors, or an
 * error paired with an id for redirecting.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.api.TenantUserDAO;

import java.util.ArrayList;

public interface TaskContract {

    interface View {
        /**
         * Carries back a task id and status, the same pair checkIn takes after the appointment id.
         */
        void checkedIn(int taskId, String taskStatus);

        void notAccessed();

        void suggestedMaterialsReceived(ArrayList<SuggestedMaterialDAO> materials);

        void getTenantInformationForPhone(TenantUserDAO tenant);

        void showErrorMessage(String message);

        void showErrorMessageAndRedirect(int id, String message);
    }

    interface Presenter {
        /**
         * appointmentId comes before taskId, both int, so swapping them still compiles.
         */
        void checkIn(int appointmentId, int taskId, String taskStatus);

        void getSuggestedMaterials(int taskId);

        /**
         * Tenant details are looked up by unitId and arrive through getTenantInformationForPhone.
         */
        void getTenantInformation(int unitId);

        void noAccess(int appointmentId);
    }

}

package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.api.TenantUserDAO;

import java.util.ArrayList;

public interface TaskContract {

    interface View {
        void checkedIn(int taskId, String info);

        void notAccessed();

        void suggestedMaterialsReceived(ArrayList<SuggestedMaterialDAO> materials);

        /**
         * Despite the get prefix this is a View callback that receives a tenant and returns
         * nothing.
         */
        void getTenantInformationForPhone(TenantUserDAO tenant);

        void showErrorMessage(String message);

        /**
         * Carries an id along with the message, unlike showErrorMessage.
         */
        void showErrorMessageAndRedirect(int id, String message);
    }

    interface Presenter {
        /**
         * workId comes before taskId, both int, so swapping them still compiles.
         */
        void checkIn(int workId, int taskId, String token);

        void getSuggestedMaterials(int taskId);

        void getTenantInformation(int tenantId);

        void noAccess(int taskId);
    }

}

package com.renvetor.workman.presenter.contract;

public interface LeadContract {

    interface View {

        void leadAccepted();

        void leadRejected();

        void showErrorMessage(String message);
    }

    interface Presenter {

        void acceptLead(int preferredTimeId, int companyId, int leadId, int userId, int workmanId);

        /**
         * Rejection needs only the lead's id (sent as its broadcast id), whereas acceptance takes
         * five ints whose order must match.
         */
        void rejectLead(int leadId);
    }

}

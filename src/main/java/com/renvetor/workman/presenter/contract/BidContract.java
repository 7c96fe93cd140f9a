package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.BidDAO;
import com.renvetor.workman.api.PreferredTimeDAO;

/**
 * Presenter methods return void, so every result has to reach the screen through a View callback.
 */
public interface BidContract {

    interface View {
        void amountSent();

        void bidCreated(BidDAO bid);

        void leadAccepted();

        void preferredTimeAdded(PreferredTimeDAO preferredTime);

        void showErrorMessage(String message);
    }

    interface Presenter {

        void bidAmount(int bidID, int companyId, int amount);

        void addPreferredTime(int companyId, String date, String time, int workId);

        void createBid(int companyId, int leadId);

        /**
         * Five int ids in a fixed order; swapping any two still compiles, so callers must keep
         * this order.
         */
        void acceptLead(int appointmentId, int companyId, int leadId, int bidId, int workId);
    }
}

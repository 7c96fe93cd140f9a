/*
 * Pairs bid actions with their results: the Presenter places a bid amount, adds a preferred time,
 * creates a bid or accepts a lead by int ids, and the View receives the created bid, the new
 * preferred time, confirmations or an error message.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.BidDAO;
import com.renvetor.workman.api.PreferredTimeDAO;

public interface BidContract {

    interface View {
        void amountSent();

        void bidCreated(BidDAO bid);

        void leadAccepted();

        void preferredTimeAdded(PreferredTimeDAO preferredTime);

        void showErrorMessage(String message);
    }

    interface Presenter {

        void bidAmount(int bidId, int taskId, int amount);

        void addPreferredTime(int leadId, String start, String end, int userId);

        void createBid(int leadId, int preferredTimeId);

        /**
         * Five int ids in a row, so a swapped order still compiles.
         */
        void acceptLead(int preferredTimeId, int companyId, int leadId, int userId, int workmanId);
    }
}

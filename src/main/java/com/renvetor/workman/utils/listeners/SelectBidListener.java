/*
 * Callbacks that open bid details or bid selection, or place a bid.
 */
package com.renvetor.workman.utils.listeners;

import com.renvetor.workman.api.Bid;

public interface SelectBidListener {
    void openDetailsPopup();

    void openSelectBidFragment();

    void bid(Bid bid);
}

/*
 * Gson model for a bid's numeric "id" and text "status" as they arrive in JSON.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class BidDAO {

    @SerializedName("id")
    private int bidID;

    @SerializedName("status")
    private String status;

    public BidDAO() {
    }

    public int getBidID() {
        return bidID;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * One row of an appointment card list, pairing the item text with an action object, both filled by
 * Gson and only read here.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ListAppointmentCardItemDAO {

    @SerializedName("item")
    private String item;
    @SerializedName("action")
    private ActionItemObjectDAO action;

    public String getItem() {
        return item;
    }

    public ActionItemObjectDAO getAction() {
        return action;
    }
}

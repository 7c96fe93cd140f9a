/*
 * One card row from Gson: display text under "item" and an optional ActionItemIntDAO under
 * "action", null when the row has none.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class AppointmentCardItemDAO {

    @SerializedName("item")
    private String item;

    @SerializedName("action")
    private ActionItemIntDAO action;

    public AppointmentCardItemDAO() {
    }

    public String getItem() {
        return item;
    }

    public ActionItemIntDAO getAction() {
        return action;
    }
}

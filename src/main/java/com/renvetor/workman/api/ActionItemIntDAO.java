/*
 * Gson model for a clickable action item whose "id" arrives as a string, alongside "adamText",
 * "displayText" and the "click" flag; ActionItemSendIntDAO wraps it for sending and
 * AppointmentCardItemDAO holds one per row.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemIntDAO {

    @SerializedName("adamText")
    private String adamText;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("click")
    private boolean click;

    @SerializedName("id")
    private String actionID;

    public ActionItemIntDAO() {
    }

    public String getAdamText() {
        return adamText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean isClick() {
        return click;
    }

    public String getActionID() {
        return actionID;
    }
}

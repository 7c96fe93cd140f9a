/*
 * Gson model for an action item with a string "id" plus "adamText", "displayText" and "click"; its
 * fields match ActionItemIntDAO, and ActionItemSendStringDAO wraps it for sending.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemStringDAO {

    @SerializedName("adamText")
    private String adamText;

    @SerializedName("displayText")
    private String displayText;

    /**
     * Defaults to false when the JSON omits "click".
     */
    @SerializedName("click")
    private boolean click;

    @SerializedName("id")
    private String actionID;

    public ActionItemStringDAO() {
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

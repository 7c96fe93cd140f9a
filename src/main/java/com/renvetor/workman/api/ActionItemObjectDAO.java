/*
 * Gson model for an action item whose "id" is a nested ActionItemIdObjectDAO rather than a string;
 * its other fields match ActionItemIntDAO.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemObjectDAO {

    @SerializedName("adamText")
    private String adamText;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("click")
    private boolean click;

    /**
     * Stays null if the JSON has no "id"; a plain string under "id" cannot map to this object type
     * and makes Gson fail to parse.
     */
    @SerializedName("id")
    private ActionItemIdObjectDAO actionID;

    public ActionItemObjectDAO() {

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

    public ActionItemIdObjectDAO getActionID() {
        return actionID;
    }
}
